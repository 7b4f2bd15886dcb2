// Stand-in for the channel's game SDK, which no registry serves. The stand-in takes no payment, so
// no pay way is ever chosen.
package cn.uc.gamesdk.open;

public class OrderInfo {
	private final String orderId;
	private final String orderAmount;

	public OrderInfo(String orderId, String orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return null;
	}
}

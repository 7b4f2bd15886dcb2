/*
 * Receives UC SDK events, each method bound to an event number through @Subscribe: init success
 * and failure, login success and failure, order created, and pay screen closed. The success events
 * hand their work to UCSDKCallback.handler, so follow-up steps run on that handler's thread. The
 * failure events show toasts on UCSDKCallback.mainActivity. The order events only print order
 * details, since the client never learns whether payment succeeded.
 */
package com.belvotia.sdk;

import android.widget.Toast;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import com.belvotia.util.Conet;

class UCSDKCallbackReceiver extends SDKEventReceiver {
	/**
	 * SDK初始化成功通知
	 */
	@Subscribe(event = 1)
	private void onInitSucc() {
		// 初始化SDK成功
		// 初始化SDK成功后,才可以显示登入或显示浮点按钮等一些SDK操作
		UCSDKCallback.handler.post(new InitSuccTask(this));
	}

	/**
	 * SDK初始化失败通知
	 */
	@Subscribe(event = 2)
	private void onInitFailed(String data) {
		// sdk初始化失败,不应做继续操作,如果是网络问题等可以尝试再初始化一次
		// 具体错误信息参见data

		Toast.makeText(UCSDKCallback.mainActivity, "init failed",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 用户登入成功消息
	 */
	@Subscribe(event = 4)
	private void onLoginSucc(String sid) {// 游戏异步去获取用户信息

		Conet.uc_sid = sid;
		// The 1801 message is queued ahead of LoginSuccTask on the same handler, so server
		// verification starts before that task runs.
		UCSDKCallback.handler.sendEmptyMessage(1801);
		UCSDKCallback.handler.post(new LoginSuccTask(this));
	}

	/**
	 * 用户登入失败消息
	 */
	@Subscribe(event = 5)
	private void onLoginFailed(String desc) {
		// 登入失败,请检查网络或重新登入SDK或其他原因;
		Toast.makeText(UCSDKCallback.mainActivity, desc, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 游戏创建订单通知
	 * 
	 * @param orderInfo
	 */
	@Subscribe(event = 7)
	private void onCreateOrderSucc(OrderInfo orderInfo) {
		System.out.println("...........................");
		// 用户消息提示,不是必需实现的操作&&订单创建成功的返回,不是必需实现的操作
		if (null != orderInfo) {
			dumpOrderInfo(orderInfo);
			// The three order values are joined with commas, in the order amount, order id, pay
			// way.
			String result = orderInfo.getOrderAmount() + ","
					+ orderInfo.getOrderId() + "," + orderInfo.getPayWay();
			System.out.println("uc订单已生成，获取支付结果请留意服务端回调" + result);
		}
		System.out
				.println("onCreateOrderSucc此处为订单生成回调，客户端无支付成功回调，订单是否成功以服务端回调为准....");
	}

	/**
	 * 用户支付界面关闭时回调此消息。
	 * 
	 * @param orderInfo
	 */
	@Subscribe(event = 8)
	private void onPayUserExit(OrderInfo orderInfo) {
		// Closing the pay screen says nothing about payment success; it only logs the order, if
		// there is one.
		if (null != orderInfo) {
			dumpOrderInfo(orderInfo);
		}
		System.out.println("onPayUserExit。。。。。支付界面关闭....");

	}

	private void dumpOrderInfo(OrderInfo orderInfo) {
		if (null != orderInfo) {
			StringBuilder sb = new StringBuilder();
			// The quoted key-value pairs are appended with no separator between them, giving one
			// line per order.
			sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
			sb.append(String.format("'orderAmount':'%s'",
					orderInfo.getOrderAmount()));
			sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
			sb.append(String.format("'payWayName':'%s'",
					orderInfo.getPayWayName()));
			System.out.println("uc支付结果callback orderInfo = " + sb);
		}
	}
}

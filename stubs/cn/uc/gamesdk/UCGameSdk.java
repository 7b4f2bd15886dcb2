// Stand-in for the channel's game SDK, a sign-in and billing service that no registry serves. It
// checks what the calls hand it and answers with the SDK's events, posted to the main looper to the
// registered receiver's @Subscribe methods; it signs in nobody for real and takes no payment.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.UUID;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();

	/** Set by a test only: the text of a login failure (event 5) instead of a login. */
	public String loginFailure;
	/** Set by a test only: pay creates the order (event 7) instead of an unpaid exit (event 8). */
	public boolean createsOrder;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private SDKEventReceiver receiver;
	private boolean initialised;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		this.receiver = receiver;
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		GameParamInfo info = (GameParamInfo) params.get("gameParams");
		initialised = info != null && info.getGameId() > 0;
		if (initialised) {
			send(1, null);
		} else {
			send(2, "invalid game id");
		}
	}

	public void login(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check(activity);
		if (loginFailure != null) {
			send(5, loginFailure);
		} else {
			send(4, UUID.randomUUID().toString());
		}
	}

	public void pay(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check(activity);
		for (String key : new String[] { "amount", "cpOrderId", "accountId", "sign" }) {
			if (TextUtils.isEmpty((String) params.get(key))) {
				throw new IllegalArgumentException(key);
			}
		}
		OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), (String) params.get("amount"));
		send(createsOrder ? 7 : 8, order);
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!initialised) {
			throw new AliNotInitException();
		}
	}

	private void send(final int event, final Object data) {
		handler.post(new Runnable() {
			public void run() {
				for (Method m : receiver.getClass().getDeclaredMethods()) {
					Subscribe s = m.getAnnotation(Subscribe.class);
					if (s == null || s.event() != event) {
						continue;
					}
					try {
						m.setAccessible(true);
						if (m.getParameterTypes().length == 0) {
							m.invoke(receiver);
						} else {
							m.invoke(receiver, data);
						}
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		});
	}
}

/*
 * Tests payment reports: pay runs after a full login, and the SDK either creates the order or
 * reports an unpaid exit. Refusals for a null activity, a missing account id and an uninitialised
 * SDK each print their own message. Game.printed captures System.out and runs posted events, so
 * the assertions read the printed text.
 */
package com.belvotia.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.belvotia.Game;
import com.belvotia.util.Conet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkPayTest {
	/**
	 * Waits for reback, so the login reply's accountId is stored before paying.
	 */
	private Activity loggedIn() throws Exception {
		Game.server(SdkInitTest.USER);
		Activity activity = Game.start("123456", new Intent());
		Game.waitUntil(() -> Game.reback != null);
		return activity;
	}

	@Test
	public void createdOrderIsLogged() throws Exception {
		Activity activity = loggedIn();
		// createsOrder selects the order-created event over the unpaid exit; it is shared state,
		// so it is reset in finally.
		UCGameSdk.defaultSdk().createsOrder = true;
		try {
			String out = Game.printed(() -> SdkPay.payUC(activity, 600, "x", "order-1", "sign", "gold"));
			assertTrue(out, out.contains("uc订单已生成，获取支付结果请留意服务端回调600,"));
		} finally {
			UCGameSdk.defaultSdk().createsOrder = false;
		}
	}

	@Test
	public void unpaidExitIsLogged() throws Exception {
		Activity activity = loggedIn();
		String out = Game.printed(() -> SdkPay.payUC(activity, 600, "x", "order-1", "sign", "gold"));
		// The amount 600 comes back in the order the SDK reports.
		assertTrue(out, out.contains("'orderAmount':'600'"));
		assertTrue(out, out.contains("onPayUserExit"));
	}

	@Test
	public void refusalsArePrinted() {
		// Clears accountId left by earlier tests, and the failed login leaves it unset, so pay
		// gets a parameter error.
		Conet.accountId = null;
		UCGameSdk.defaultSdk().loginFailure = "no login";
		Activity activity;
		try {
			activity = Game.start("123456", new Intent());
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			UCGameSdk.defaultSdk().loginFailure = null;
		}
		String out = Game.printed(() -> SdkPay.payUC(null, 600, "x", "order-1", "sign", "gold"));
		assertTrue(out, out.contains("activity为空，异常处理"));
		out = Game.printed(() -> SdkPay.payUC(activity, 600, "x", "order-1", "sign", "gold"));
		assertTrue(out, out.contains("传入参数错误异常处理"));

		// Game id 0 fails init, so pay on this activity is refused as not initialised.
		Activity notInitialised = Game.start("0", new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		out = Game.printed(() -> SdkPay.payUC(notInitialised, 600, "x", "order-1", "sign", "gold"));
		assertTrue(out, out.contains("未初始化或正在初始化时，异常处理"));
	}
}

/*
 * Tests SDK init and login against the local server and the SDK's posted events: a full login
 * reaches the game's listener and shows the success toast, an empty uid is refused, a game id of 0
 * fails init, an activity brought to front is finished, and a failed login can be retried. The SDK
 * object is one shared instance, so fields a test changes on it are reset in finally.
 */
package com.belvotia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.belvotia.Game;
import com.belvotia.util.Conet;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
	/**
	 * Login reply shared with SdkPayTest; the listener's reback becomes sessionid,uid,username,
	 * here s1,u1,neo.
	 */
	static final String USER = "{\"username\":\"neo\",\"uid\":\"u1\",\"sessionid\":\"s1\",\"accountId\":\"a1\"}";

	@Test
	public void initLogsInAndReachesTheGame() throws Exception {
		MockWebServer server = Game.server(USER);
		Game.start("123456", new Intent(Intent.ACTION_VIEW, Uri.parse("game://pullup")));
		Game.waitUntil(() -> Game.reback != null);
		assertEquals("s1,u1,neo", Game.reback);
		// The sid query must equal the current Conet.uc_sid.
		assertEquals("/useruc/login?sid=" + Conet.uc_sid, server.takeRequest().getPath());
		assertEquals("a1", Conet.accountId);
		assertTrue(ShadowToast.showedToast("登录成功"));
	}

	@Test
	public void emptyUidIsRefused() throws Exception {
		Game.server("{\"username\":\"neo\",\"uid\":\"\",\"sessionid\":\"s1\"}");
		Game.start("123456", new Intent());
		// waitUntil never fails by itself, so the same check is asserted after it.
		Game.waitUntil(() -> ShadowToast.showedToast("用户信息校验失败,请重新登录"));
		assertTrue(ShadowToast.showedToast("用户信息校验失败,请重新登录"));
		assertNull(Game.reback);
	}

	@Test
	public void refusedGameIdFailsInit() {
		// The SDK accepts only a game id above 0, so 0 gets the init failure event.
		Game.start("0", new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("init failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void activityBroughtToFrontIsFinished() {
		Activity activity = Game.start("123456",
				new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNotSame(activity, UCSDKCallback.mainActivity);
	}

	@Test
	public void loginFailureIsToldAndLoginCanBeRetried() throws Exception {
		Game.server(USER);
		// loginFailure makes the SDK send the failure event with this text instead of a login;
		// reset in finally so later tests log in.
		UCGameSdk.defaultSdk().loginFailure = "network down";
		Activity activity;
		try {
			activity = Game.start("123456", new Intent());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("network down", ShadowToast.getTextOfLatestToast());
		} finally {
			UCGameSdk.defaultSdk().loginFailure = null;
		}
		// With the failure cleared, calling login directly logs in and reaches the listener.
		SdkLogin.loginUC(activity);
		Game.waitUntil(() -> Game.reback != null);
		assertEquals("s1,u1,neo", Game.reback);
	}
}

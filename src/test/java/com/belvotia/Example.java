/*
 * Runs the game's whole SDK flow against a local mock platform server: init and login, one
 * payment, then the float menu's forum entry. The server answers requests in the order its replies
 * were queued, so the login reply must come before the real-name reply. Results are printed, not
 * asserted.
 */
package com.belvotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belvotia.floatwindow.util.MyDialog;
import com.belvotia.sdk.SdkInit;
import com.belvotia.sdk.SdkPay;
import com.belvotia.util.Conet;
import com.belvotia.util.GameInfor;
import com.belvotia.util.Util;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's part: init and login, one order, then the float menu's forum entry. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		// The platform server on this machine; Conet's URLs are pointed at it.
		MockWebServer platform = Game.server(
				"{\"username\":\"player\",\"uid\":\"10001\",\"sessionid\":\"sess-1\",\"accountId\":\"acc-1\"}",
				"{\"id_card\":\"110101\",\"realname\":\"张三\"}");

		Conet.gameInfor = new GameInfor("123456", "app-key");
		Activity game = Robolectric.buildActivity(Activity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("game://pullup?from=share"))).setup().get();
		SdkInit.initUCGameSDK(game, (session, uid, userName) -> System.out.println(
				"loginReback: session=" + session + " uid=" + uid + " userName=" + userName));
		// Waits, pumping the main looper, until Conet.uid_ is set, for at most about ten seconds
		// (400 rounds of 25 ms).
		Game.waitUntil(() -> Conet.uid_ != null);

		SdkPay.payUC(game, 600, "extra", "order-1", "sign", "gold");
		// Runs the pay events posted to the main looper, so their output prints before the menu
		// opens.
		shadowOf(Looper.getMainLooper()).idle();

		MyDialog menu = new MyDialog(game);
		menu.show();
		menu.findViewById(Util.getResID(game, "float_window_layout_forum", "id")).performClick();
		// The forum entry asks the server before starting a screen, so the started activity
		// appears only after that reply.
		Game.waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
		System.out.println("forum opened: " + shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		platform.shutdown();
	}
}

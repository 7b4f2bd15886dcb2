/*
 * Tests the float menu dialog: each entry starts its screen, close dismisses it and calls the back
 * listener with true, and the forum entry asks the platform server for uid_'s real-name record
 * before choosing a screen. A reply with id_card 110101 and a name opens RealNameSure showing
 * both; a reply whose fields are both "boom" opens RealName instead.
 */
package com.belvotia.floatwindow.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvotia.Game;
import com.belvotia.activity_393.RealName;
import com.belvotia.activity_393.RealNameSure;
import com.belvotia.floatwindow.activity.AccountCenterActivity;
import com.belvotia.floatwindow.activity.MoreGamesActivity;
import com.belvotia.floatwindow.activity.ServiceActivity;
import com.belvotia.util.Conet;
import com.belvotia.util.Util;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own activity and
	 * shadow.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowActivity shadow = shadowOf(activity);

	/**
	 * Shows the dialog first, so its views exist before the entry's id is looked up; entry is the
	 * suffix after float_window_layout_.
	 */
	private void click(MyDialog dialog, String entry) {
		dialog.show();
		dialog.findViewById(Util.getResID(activity, "float_window_layout_" + entry, "id")).performClick();
	}

	/**
	 * Sets Conet.uid_ before the click, since the request's query must carry it, then waits,
	 * pumping the looper, until an activity is started.
	 */
	private Intent forum(String reply) throws Exception {
		MockWebServer server = Game.server(reply);
		Conet.uid_ = "u1";
		click(new MyDialog(activity), "forum");
		Game.waitUntil(() -> shadow.peekNextStartedActivity() != null);
		// takeRequest returns the first request the server received, here the forum's lookup with
		// uid=u1.
		assertEquals("/realname/get?uid=u1", server.takeRequest().getPath());
		return shadow.getNextStartedActivity();
	}

	@Test
	public void forumShowsTheStoredRecord() throws Exception {
		Intent started = forum("{\"id_card\":\"110101\",\"realname\":\"张三\"}");
		assertEquals(RealNameSure.class.getName(), started.getComponent().getClassName());
		// Builds the started screen from the same intent; it reads Conet's fields, which the forum
		// reply must have filled.
		Activity sure = Robolectric.buildActivity(RealNameSure.class, started).setup().get();
		assertEquals("张三", ((TextView) sure.findViewById(
				Util.getResID(sure, "realname_sure_name", "id"))).getText().toString());
		assertEquals("110101", ((TextView) sure.findViewById(
				Util.getResID(sure, "realname_sure_id_card", "id"))).getText().toString());
	}

	@Test
	public void forumWithoutRecordOpensRealName() throws Exception {
		Intent started = forum("{\"id_card\":\"boom\",\"realname\":\"boom\"}");
		assertEquals(RealName.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void entriesOpenTheirScreens() {
		// getNextStartedActivity removes the intent it returns, so each assertion sees only the
		// click just made.
		click(new MyDialog(activity), "custom_service");
		assertEquals(ServiceActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		click(new MyDialog(activity), "more_games");
		assertEquals(MoreGamesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		click(new MyDialog(activity), "account_center");
		assertEquals(AccountCenterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closeDismissesAndCallsBack() {
		// A one-element array lets the lambda write the flag.
		boolean[] back = new boolean[1];
		MyDialog dialog = new MyDialog(activity);
		dialog.addCallBack(isBack -> back[0] = isBack);
		click(dialog, "close");
		assertFalse(dialog.isShowing());
		assertTrue(back[0]);
	}
}

/*
 * Test helpers that act as the game: a mock platform server whose URLs replace Conet's, a started
 * game activity with SDK init, a bounded wait that pumps the main looper, and capture of
 * System.out. reback is shared static state: start clears it and the login listener fills it, so
 * tests read it only after waiting.
 */
package com.belvotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belvotia.sdk.SdkInit;
import com.belvotia.util.Conet;
import com.belvotia.util.GameInfor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.robolectric.Robolectric;

/** The game's side in tests: the platform server on this machine, a started game, bounded waits. */
public class Game {
	public static String reback;

	/**
	 * Each request takes the next queued reply in order; the Conet URLs are rewritten, so later
	 * requests go to this server until another call.
	 */
	public static MockWebServer server(String... replies) throws IOException {
		MockWebServer server = new MockWebServer();
		for (String reply : replies) {
			server.enqueue(new MockResponse().setBody(reply));
		}
		server.start();
		Conet.loginUC = server.url("/useruc/login").toString();
		Conet.getrealnameSure = server.url("/realname/get").toString();
		return server;
	}

	/** A game activity that initialises the SDK with appId; its listener stores what it gets in reback. */
	public static Activity start(String appId, Intent intent) {
		// Cleared first, so a wait on reback sees only this activity's login.
		reback = null;
		Conet.gameInfor = new GameInfor(appId, "app-key");
		Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
		SdkInit.initUCGameSDK(activity, (session, uid, name) -> reback = session + "," + uid + "," + name);
		return activity;
	}

	/**
	 * Returns without error after 400 rounds of 25 ms, about ten seconds, so the caller's own
	 * assertion must report a timeout.
	 */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	public static String printed(Runnable run) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			run.run();
			// Idles the looper inside the capture, so output from posted SDK events is included.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			// Restored in finally, so System.out comes back even when run throws.
			System.setOut(old);
		}
		return out.toString();
	}
}

package com.belvotia.sdk;

import android.widget.Toast;

/**
 * Run when the SDK reports a login: tells the player.
 */
class LoginSuccTask implements Runnable {
	/**
	 * The receiver is accepted and ignored.
	 */
	LoginSuccTask(UCSDKCallbackReceiver receiver) {
	}

	@Override
	public void run() {
		// Needs UCSDKCallback.mainActivity to be set by the time login succeeds.
		Toast.makeText(UCSDKCallback.mainActivity, "登录成功", Toast.LENGTH_SHORT).show();
	}
}

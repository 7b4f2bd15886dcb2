package com.belvotia.sdk;

/**
 * Run once the SDK reports init success: login may only start then.
 */
class InitSuccTask implements Runnable {
	/**
	 * The receiver is accepted and ignored.
	 */
	InitSuccTask(UCSDKCallbackReceiver receiver) {
	}

	@Override
	public void run() {
		// Uses the shared mainActivity, which must be set before init reports success.
		SdkLogin.loginUC(UCSDKCallback.mainActivity);
	}
}

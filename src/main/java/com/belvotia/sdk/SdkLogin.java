/*
 * Starts the UC SDK login screen for an activity. No result comes back here: the outcome arrives
 * as login events at the receiver registered during initialization. Calling this before the SDK
 * has finished initializing raises AliNotInitException.
 */
package com.belvotia.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;

public class SdkLogin {

	static Activity mActivity;

	static String token;
	static String ssoid, accessToken;
	static long uid;

	static Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {

			}

		};
	};

	public static void loginUC(Activity activity) {
		try {
			UCGameSdk.defaultSdk().login(activity, null);
		} catch (AliLackActivityException e) {
			// 异常处理
			e.printStackTrace();
		} catch (AliNotInitException e) {
			// 异常处理
			e.printStackTrace();
			// Only the not-initialized case tells the user; the missing-activity case is just
			// printed.
			Toast.makeText(activity, "SDK未初始化,请稍后重新登录", Toast.LENGTH_SHORT).show();
		}
		// 初始化的时候我们会注册监听用户登录操作的回调。如果用户登录成功在这个监听里拿到sid后，再调用服务端去验证用户的信息是否合法。
	}
}

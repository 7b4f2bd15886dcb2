/*
 * Initializes the UC game SDK from a launching activity. When the launch only brought an existing
 * task to the front, the new activity is finished and nothing is initialized. Otherwise the
 * activity is stored, the SDK is initialized with the game id and the intent's pull-up info, and
 * the shared event receiver is registered.
 */
package com.belvotia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.belvotia.util.CallbackListener;
import com.belvotia.util.Conet;

public class SdkInit {
	private static Activity mActivity;

	public static void initUCGameSDK(Activity activity,
			CallbackListener backListener) {

		if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			activity.finish();
		} else {
			mActivity = activity;
			initUCGameSDK(getPullupInfo(activity.getIntent()));
			UCGameSdk sdk = UCGameSdk.defaultSdk();
			// The constructor only fills UCSDKCallback's static activity and listener, which the
			// receiver's events later rely on.
			new UCSDKCallback(activity, backListener);
			sdk.registerSDKEventReceiver(UCSDKCallback.receiver);
		}

	}

	private static void initUCGameSDK(String pullupInfo) {
		ucSdkInit(pullupInfo);
	}

	private static void ucSdkInit(String pullupInfo) {
		GameParamInfo gameParamInfo = new GameParamInfo();
		// A non-numeric app id throws NumberFormatException, which is not caught here.
		gameParamInfo.setGameId(Integer.parseInt(Conet.gameInfor
				.getAppId_xiaomi()));
		gameParamInfo.setOrientation(UCOrientation.PORTRAIT);

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		sdkParams.put("pullup_info", pullupInfo);

		try {
			// mActivity is set just before this call by the public initUCGameSDK, so this path
			// depends on that order.
			UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams);

		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	private static String getPullupInfo(Intent intent) {
		if (intent == null) {
			return null;
		}
		// The data URI string takes precedence; if it is null or empty, the "data" extra is used.
		// A null intent yields null.
		String pullupInfo = intent.getDataString();

		if (TextUtils.isEmpty(pullupInfo)) {
			pullupInfo = intent.getStringExtra("data");
		}
		return pullupInfo;
	}
}

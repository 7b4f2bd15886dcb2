package com.belvotia.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belvotia.floatwindow.net.HttpUtil;
import com.belvotia.util.Conet;

import org.apache.commons.httpclient.NameValuePair;
import org.json.JSONObject;

public class HttpCon {
	/**
	 * Checks the SDK's sid with the platform server on a background thread and answers with message
	 * 1808; its fields are empty when the reply lacks them or the request fails.
	 */
	public static void userLoginUC(Activity activity, final Handler handler) {
		new Thread() {
			public void run() {
				// These start empty, not null, so the bundle carries three strings even when the
				// request or the parse fails.
				String username = "", uid = "", sessionid = "";
				try {
					NameValuePair[] _pair = { new NameValuePair("sid", Conet.uc_sid) };
					JSONObject json = new JSONObject(HttpUtil.getData(Conet.loginUC, _pair));
					username = json.optString("username");
					uid = json.optString("uid");
					sessionid = json.optString("sessionid");
					// Written to shared state from this worker thread. A failure before this line
					// leaves the previous accountId in place.
					Conet.accountId = json.optString("accountId");
				} catch (Exception e) {
					e.printStackTrace();
				}
				Bundle b = new Bundle();
				b.putString("username", username);
				b.putString("44755_uid", uid);
				b.putString("44755_sessionid", sessionid);
				// Delivered on the handler's thread. The bundle keys must match the names the
				// receiver reads.
				Message msg = handler.obtainMessage(1808);
				msg.setData(b);
				handler.sendMessage(msg);
			}
		}.start();
	}
}

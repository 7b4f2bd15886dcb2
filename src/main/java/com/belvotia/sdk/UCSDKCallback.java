/*
 * Holds the static state shared by the SDK event receiver and the login check: the main activity,
 * the caller's CallbackListener and one handler. The constructor only fills these static fields.
 * Message 1801, sent after SDK login, starts the check through HttpCon.userLoginUC with this same
 * handler. Message 1808 carries the checked user data, which is stored in Conet and passed to
 * loginReback.
 */
package com.belvotia.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.uc.gamesdk.even.SDKEventReceiver;

import com.belvotia.util.CallbackListener;
import com.belvotia.util.Conet;

public class UCSDKCallback {

	public static Activity mainActivity;
	
	
	static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
            	case 1801:
            		HttpCon.userLoginUC(mainActivity, handler);
            		break;
                case 1808:
                	Bundle data = msg.getData();
                	String username=data.getString("username");
                	String uid=data.getString("44755_uid");
                	String sessionid=data.getString("44755_sessionid");
                	
                	// Login counts only when both the uid and the session id are non-empty;
                	// otherwise a toast asks the user to log in again.
                	if(!uid.equals("") && !sessionid.equals("")){
                		Conet.userName = username;
                		Conet.uid_ = uid;
                		Conet.session_ = sessionid;
                		// backListeners is set only by the constructor, so an instance must exist
                		// before a 1808 arrives.
                		backListeners.loginReback(Conet.session_,Conet.uid_,Conet.userName);
                		System.out.println("uc账号登录成功！---UCSDKCallback 37");
                	}else{
                		showToast("用户信息校验失败,请重新登录");
                	}

                	
                    break;
            }
        }

		private void showToast(String string) {
			Toast.makeText(mainActivity, string, Toast.LENGTH_SHORT).show();
		}

    };

	public static SDKEventReceiver receiver = new UCSDKCallbackReceiver();

	static CallbackListener backListeners;

	public UCSDKCallback(Activity activity, CallbackListener backListener) {
		mainActivity = activity;
		backListeners = backListener;
	}

}

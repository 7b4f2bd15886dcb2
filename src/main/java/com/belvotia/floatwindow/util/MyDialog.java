/*
 * A dialog menu for the floating window. onCreate loads the layout and views by resource name and
 * gives one shared click listener to each clickable layout. That listener dispatches on the
 * clicked view's id: the forum entry runs a real-name lookup on a worker thread and passes the
 * outcome to the handler, which runs on the thread that built the dialog and opens a real-name
 * screen or shows a network toast. The service, more-games and account-center entries start
 * activities, and close dismisses. dismiss is overridden so an optional back listener hears of
 * every dismissal.
 */
package com.belvotia.floatwindow.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.belvotia.activity_393.RealName;
import com.belvotia.activity_393.RealNameSure;
import com.belvotia.floatwindow.activity.AccountCenterActivity;
import com.belvotia.floatwindow.activity.MoreGamesActivity;
import com.belvotia.floatwindow.activity.ServiceActivity;
import com.belvotia.floatwindow.net.HttpUtil;
import com.belvotia.util.Conet;
import com.belvotia.util.Util;

import org.apache.commons.httpclient.NameValuePair;
import org.json.JSONObject;

public class MyDialog extends Dialog {

	private ImageView mBtnGift; // 礼包
	private ImageView mBtnForum; // 论坛
	private ImageView mBtnService; // 客服
	private ImageView mBtnMoreGames; // 更多游戏
	private ImageView mBtnCode; // 二维码
	private ImageView mBtnClose; // 关闭

	private View mLayoutGift; // 点击礼包布局
	private View mLayoutForum; // 点击论坛布局
	private View mLayoutService; // 点击客服布局
	private View mLayoutScreenShot; // 点击截屏布局
	private View mLayoutCode; // 点击二维码布局
	private View mLayoutMoreGames; // 点击更多游戏布局
	private View mLayoutAccountCenter; // 点击账号中心布局
	private View mLayoutClose; // 点击关闭布局

	/**
	 * Optional; while null, dismiss notifies nobody.
	 */
	private FloatView.KeyBackListener mKeyBackListener; // 对话框关闭时回调

	Context mContext; // dialog 容器

	private View.OnClickListener mListener;

	public MyDialog(Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
	}

	public MyDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids come from Util.getResID by name and type, not from R constants, so
		// these names must match the resources shipped with the app.
		setContentView(Util.getResID(mContext,
				"float_window_dialogactivity", "layout"));
		// 寻找布局
		mLayoutGift = findViewById(Util.getResID(mContext,
				"float_window_layout_gift", "id"));
		mLayoutForum = findViewById(Util.getResID(mContext,
				"float_window_layout_forum", "id"));
		mLayoutService = findViewById(Util.getResID(mContext,
				"float_window_layout_custom_service", "id"));
		mLayoutScreenShot = findViewById(Util.getResID(mContext,
				"float_window_layout_screen_shot", "id"));
		mLayoutCode = findViewById(Util.getResID(mContext,
				"float_window_layout_share", "id"));
		mLayoutMoreGames = findViewById(Util.getResID(
				mContext, "float_window_layout_more_games", "id"));
		mLayoutAccountCenter = findViewById(Util.getResID(mContext,
				"float_window_layout_account_center", "id"));
		mLayoutClose = findViewById(Util.getResID(mContext,
				"float_window_layout_close", "id"));

		// 寻找按钮
		mBtnClose = findViewById(Util.getResID(mContext,
				"float_window_float_close", "id"));
		mBtnForum = findViewById(Util.getResID(mContext,
				"float_window_float_forum_image", "id"));
		mBtnService = findViewById(Util.getResID(mContext,
				"float_window_float_custom_service_image", "id"));
		mBtnMoreGames = findViewById(Util.getResID(
				mContext, "float_window_float_more_games_image", "id"));
		mBtnCode = findViewById(Util.getResID(mContext,
				"float_window_float_share_image", "id"));
		mBtnGift = findViewById(Util.getResID(mContext,
				"float_window_float_gift_image", "id"));

		// Must run before the setOnClickListener calls below, or mListener is still null and the
		// layouts get no click handling.
		initListener();
		// 设置监听
		mLayoutGift.setOnClickListener(mListener);
		mLayoutForum.setOnClickListener(mListener);
		mLayoutService.setOnClickListener(mListener);
		mLayoutScreenShot.setOnClickListener(mListener);
		mLayoutMoreGames.setOnClickListener(mListener);
		mLayoutCode.setOnClickListener(mListener);
		mLayoutAccountCenter.setOnClickListener(mListener);
		mLayoutClose.setOnClickListener(mListener);
	}

	private void initListener() {
		mListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent _intent;
				// Each click recomputes the candidate ids by name and compares them with the
				// view's id; a view matching no branch does nothing.
				int _id = v.getId();
				if (_id == Util.getResID(mContext,
						"float_window_layout_forum", "id")) {

					// The HTTP call runs off the main thread because Android rejects network I/O
					// there; results reach the UI only through handler messages.
					new Thread() {

						public void run() {
							try {
								// The lookup is keyed by the uid already stored in Conet.uid_.
								NameValuePair[] _pair = { new NameValuePair(
										"uid", Conet.uid_) };
								String _response = HttpUtil.getData(
										Conet.getrealnameSure, _pair);
								// 将联网数据根据json格式匹配
								JSONObject jsonObject = new JSONObject(
										_response);
								// 身份证号和真实姓名
								String id_card = jsonObject
										.getString("id_card");
								String realname = jsonObject
										.getString("realname");
								// Both fields equal to "boom" means no verified record, so message
								// 1 opens RealName; otherwise the values are cached in Conet and
								// message 22 opens RealNameSure.
								if ((id_card.equals("boom") && realname
										.equals("boom"))
										|| (id_card == "boom" && realname == "boom")) {

									Message msg = Message.obtain();
									msg.what = 1;
									handler.sendMessage(msg);

								} else {
									Conet.realName_ = realname;
									Conet.idCard_ = id_card;
									Message msg = Message.obtain();
									msg.what = 22;
									handler.sendMessage(msg);

								}
							} catch (Exception e) {
								// Any failure, such as unreadable JSON or a missing "id_card" or
								// "realname" key, makes getString throw and ends here with message
								// 2.
								e.printStackTrace();
								handler.sendEmptyMessage(2);
							}
						};
					}.start();

				} else if (_id == Util.getResID(mContext,
						"float_window_layout_custom_service", "id")) {
					_intent = new Intent(mContext, ServiceActivity.class);
					mContext.startActivity(_intent);
				} else if (_id == Util.getResID(mContext,
						"float_window_layout_more_games", "id")) {
					_intent = new Intent(mContext, MoreGamesActivity.class);
					mContext.startActivity(_intent);

				} else if (_id == Util.getResID(mContext,
						"float_window_layout_screen_shot", "id")) {
				} else if (_id == Util.getResID(mContext,
						"float_window_layout_account_center", "id")) {
					_intent = new Intent(mContext, AccountCenterActivity.class);
					mContext.startActivity(_intent);
				} else if (_id == Util.getResID(mContext,
						"float_window_layout_close", "id")) {
					MyDialog.this.dismiss();
				}
			}
		};
	}

	// 设置对话框关闭时的回调
	public void addCallBack(FloatView.KeyBackListener keyBackListener) {
		this.mKeyBackListener = keyBackListener;
	}

	// 重写 dismiss ，关闭后通知回调
	@Override
	public void dismiss() {
		// The dialog is dismissed first, then the listener is told with true; this covers the
		// close entry and every other dismiss call.
		super.dismiss();
		if (mKeyBackListener != null) {
			mKeyBackListener.onClickBack(true);
		}
	}

	/**
	 * Message codes: 1 opens RealName, 22 opens RealNameSure, and 2 shows the network-error toast;
	 * other codes are ignored.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Intent _intent = new Intent(mContext, RealName.class);
				mContext.startActivity(_intent);
				break;

			case 22:
				Intent _intent2 = new Intent(mContext, RealNameSure.class);
				mContext.startActivity(_intent2);
				break;

			case 2:
				Toast.makeText(mContext, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

}

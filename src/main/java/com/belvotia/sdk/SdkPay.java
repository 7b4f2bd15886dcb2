/*
 * Opens the UC SDK payment screen for one order. The order fields are collected as strings and
 * copied into SDKParams, and the caller's sign is added on top without being computed or checked
 * here. Every exception pay can raise here is printed and swallowed, so the caller gets no failure
 * signal; a started payment is reported only through the receiver's order events.
 */
package com.belvotia.sdk;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import com.belvotia.util.Conet;

import java.util.HashMap;
import java.util.Map;

public class SdkPay {

	public static void payUC(Activity context, int money, String extra,
			String cpOrderIduc, String sign, String goodsName) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("callbackInfo", Conet.gameInfor.getAppKey_xiaomi());
		paramMap.put("notifyUrl", "http://api.game-platform.example/paymentucjy/notify");
		// money is sent as its decimal string, so 600 becomes "600".
		paramMap.put("amount", String.valueOf(money));
		paramMap.put("cpOrderId", cpOrderIduc);
		// accountId comes from Conet, so it must be set before payment starts.
		paramMap.put("accountId", Conet.accountId);
		paramMap.put("signType", "MD5");
		// Build参数
		SDKParams sdkParams = new SDKParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.putAll(paramMap);
		sdkParams.putAll(map);
		sdkParams.put("sign", sign);
		try {
			UCGameSdk.defaultSdk().pay(context, sdkParams);
			System.out.println("开始调起uc支付界面。。。。。。。。。。。。");
		} catch (IllegalArgumentException e) {
			// 传入参数错误异常处理
			System.out.println("传入参数错误异常处理");
		} catch (AliNotInitException e) {
			// 未初始化或正在初始化时，异常处理
			System.out.println("未初始化或正在初始化时，异常处理");
		} catch (AliLackActivityException e) {
			// activity为空，异常处理
			System.out.println("activity为空，异常处理");
		}

	}
}

/*
 * Holds a game's app id and app key, fixed by the constructor.
 */
package com.belvotia.util;

public class GameInfor {
	private String appId;
	private String appKey;

	public GameInfor(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppId_xiaomi() {
		return appId;
	}

	public String getAppKey_xiaomi() {
		return appKey;
	}
}

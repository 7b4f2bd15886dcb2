package com.belvotia.util;

/**
 * Shared state: the game's ids, what login returns, the stored real-name record, and the platform
 * server's addresses.
 */
public class Conet {
	/**
	 * Must be set by the game before init.
	 */
	public static GameInfor gameInfor;

	public static String uc_sid;
	public static String accountId;
	public static String userName;
	public static String uid_;
	public static String session_;
	public static String realName_;
	public static String idCard_;

	/**
	 * Not final: the tests point both URLs at a local server before any request.
	 */
	public static String loginUC = "http://api.game-platform.example/useruc/login";
	public static String getrealnameSure = "http://api.game-platform.example/realname/get";
}

package com.belvotia.util;

/**
 * Implemented by the game: gets the platform's session, uid and user name after login.
 */
public interface CallbackListener {
	/**
	 * Argument order is session, uid, name. The tests expect "s1,u1,neo" in that order.
	 */
	void loginReback(String sessionid, String uid, String username);
}

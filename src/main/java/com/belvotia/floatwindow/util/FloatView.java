/*
 * Only holds a listener interface; the menu's close entry calls it with true.
 */
package com.belvotia.floatwindow.util;

public class FloatView {
	public interface KeyBackListener {
		void onClickBack(boolean isBack);
	}
}

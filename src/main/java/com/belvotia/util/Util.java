/*
 * Finds a resource id by name and type in the app's package; 0 if absent.
 */
package com.belvotia.util;

import android.content.Context;

public class Util {
	public static int getResID(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}
}

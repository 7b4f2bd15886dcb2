/*
 * Empty activity; the float menu's forum entry starts it when the record lookup fails.
 */
package com.belvotia.activity_393;

import android.app.Activity;

public class RealName extends Activity {
}

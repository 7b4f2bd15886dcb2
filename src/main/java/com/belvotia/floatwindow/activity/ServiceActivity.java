/*
 * Empty activity, started by the float menu's custom service entry.
 */
package com.belvotia.floatwindow.activity;

import android.app.Activity;

public class ServiceActivity extends Activity {
}

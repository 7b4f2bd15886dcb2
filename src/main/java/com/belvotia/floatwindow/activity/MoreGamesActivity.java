/*
 * Empty activity, started by the float menu's more games entry.
 */
package com.belvotia.floatwindow.activity;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}

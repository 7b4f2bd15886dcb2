/*
 * Fills the realname_sure layout with the real name and id card number held in Conet's shared
 * fields, so those fields must be set before this screen is created.
 */
package com.belvotia.activity_393;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belvotia.util.Conet;
import com.belvotia.util.Util;

/**
 * Shows the real-name record that the forum entry stored.
 */
public class RealNameSure extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resource ids are looked up by name at run time, so the layout and view names must match
		// the resources exactly.
		setContentView(Util.getResID(this, "realname_sure", "layout"));
		((TextView) findViewById(Util.getResID(this, "realname_sure_name", "id")))
				.setText(Conet.realName_);
		((TextView) findViewById(Util.getResID(this, "realname_sure_id_card", "id")))
				.setText(Conet.idCard_);
	}
}

/*
 * Contact screen: registers with CouponApplication, then hands itself to the send and back
 * listeners for the two buttons.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class ActivityContact extends Activity {
	/**
	 * Assigned in onCreate before either listener is attached.
	 */
	EditText contentEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		CouponApplication.getInstance().addActivity(this);
		contentEdit = (EditText) findViewById(R.id.contact_text);
		findViewById(R.id.contact_send).setOnClickListener(new ContactSendListener(this));
		findViewById(R.id.contact_back).setOnClickListener(new ContactBackListener(this));
	}
}

/*
 * Sends feedback by handing a mailto SENDTO intent, with a fixed subject and the text typed into
 * the contact screen's edit box, to a mail app.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactSendListener implements View.OnClickListener {
	final ActivityContact activity;

	ContactSendListener(ActivityContact activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 交给邮件程序发送意见
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@service.example"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
		// The text is read at click time, so the latest edit is what gets sent.
		intent.putExtra(Intent.EXTRA_TEXT, activity.contentEdit.getText().toString());
		activity.startActivity(intent);
	}
}

/*
 * Handles taps on the fee email list by reading the tapped EmailItem from the activity's emails
 * list. A valid account opens its fee screen; an invalid one asks for the password again.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnovik.credit.net.model.EmailItem;

final class FeeEmailItemClickListener implements OnItemClickListener {
	
	final FeeEmailActivity activity;
	
	FeeEmailItemClickListener(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EmailItem email = activity.emails.get(position);
		// Valid items open FeeActivity with the account in the email extra. Invalid items store
		// the account in address and open the password dialog instead.
		if (!email.isInvalid()) {
			Intent intent = new Intent(activity.context, FeeActivity.class);
			intent.putExtra("email", activity.emails.get(position).emailAccount);
			activity.startActivityForResult(intent, 0);
		} else {
			// Set before the dialog opens, because later dialog handlers such as
			// FeeEmailDeleteDialogListener read the account from address.
			activity.address = email.emailAccount;
			FeeEmailActivity.showPasswordDialog(activity);
		}
	}
}

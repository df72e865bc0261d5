/*
 * Handles a long press on a fee email row by remembering that row's account and opening the delete
 * dialog.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

final class FeeEmailItemLongClickListener implements OnItemLongClickListener {

	final FeeEmailActivity activity;
	
	FeeEmailItemLongClickListener(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored in the activity's email field, which FeeEmailSendDialogListener later reads.
		activity.email = activity.emails.get(position).emailAccount;
		FeeEmailActivity.showDeleteDialog(activity);
		// Returning true consumes the long press, so the list does not also fire an item click.
		return true;
	}
}

/*
 * Confirms a dialog action on the fee email screen: it shows the loading state, then sends
 * presenter request 31 with the bundle carried on the clicked view.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class FeeEmailDeleteDialogListener implements DialogClickListener {

	final FeeEmailActivity activity;
	
	FeeEmailDeleteDialogListener(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogClick(View view) {
		activity.showLoading();
		// The clicked view's tag must already hold a Bundle; with no tag, b is null and the next
		// put throws.
		Bundle b = (Bundle) view.getTag();
		// Writes the activity's address field under key mail, replacing any mail entry already in
		// the tagged bundle.
		b.putString("mail", activity.address);
		activity.presenter.request(31, b);
	}
}

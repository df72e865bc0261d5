/*
 * Fills the login form when a history account is tapped, using the activity's historyAccounts
 * list.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class LoginAccountItemClickListener implements OnItemClickListener {
	
	final LoginActivity activity;
	
	LoginAccountItemClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String account = activity.historyAccounts.get(position);
		activity.accountEdit.setText(account);
		// Puts the cursor after the filled account, then clears and focuses the password so it is
		// typed for the chosen account.
		activity.accountEdit.setSelection(account.length());
		activity.passwordEdit.setText("");
		activity.passwordEdit.requestFocus();
	}
}

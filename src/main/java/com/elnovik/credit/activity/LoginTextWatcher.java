/*
 * Keeps the login history list in step with edits to the account field, through
 * toggleHistoryDisplay on LoginActivity.
 */
package com.elnovik.credit.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnovik.credit.util.StringUtil;

final class LoginTextWatcher implements TextWatcher {

	final LoginActivity activity;
	
	LoginTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String account = activity.accountEdit.getText().toString();
		// Any edit made while the history shows hides it. While it is hidden, an edit that leaves
		// the account empty opens it again; for example, deleting the last remaining character
		// reopens it.
		if (activity.showingHistory) {
			activity.toggleHistoryDisplay(false);
		} else if (StringUtil.isEmpty(account)) {
			activity.toggleHistoryDisplay(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

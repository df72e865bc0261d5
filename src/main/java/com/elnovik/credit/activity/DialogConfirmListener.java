/*
 * Turns a dialog button click into one of two abstract callbacks, chosen by the Bundle the dialog
 * stored as the clicked view's tag; subclasses supply what each callback does.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

/**
 * Hands on what a dialog gives in the clicked view's tag Bundle. A Bundle with "email"
 * (SearchDialog) goes to onConfirm(email, id), id from key "id"; anything else goes to onPassword
 * with key "pwd" (PasswordDialog). A key the dialog does not set arrives as null.
 */
public abstract class DialogConfirmListener implements DialogClickListener {

	public abstract void onPassword(String password);

	public abstract void onConfirm(String email, String id);

	@Override
	public void onDialogClick(View view) {
		// A missing tag or a tag that is not a Bundle becomes Bundle.EMPTY, which has no "email"
		// key, so such a click ends in onPassword(null).
		Bundle param = view.getTag() instanceof Bundle ? (Bundle) view.getTag() : Bundle.EMPTY;
		if (param.containsKey("email")) {
			onConfirm(param.getString("email"), param.getString("id"));
		} else {
			onPassword(param.getString("pwd"));
		}
	}
}

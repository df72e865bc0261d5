/*
 * Submits the password dialog: an empty password gets a toast and nothing else, otherwise both
 * fields go into a Bundle set as the tapped view's tag and that view is handed to the listener.
 */
package com.elnovik.credit.activity.dialog;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class PasswordConfirmListener implements View.OnClickListener {

	final PasswordDialog dialog;

	PasswordConfirmListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String password = this.dialog.pwdView.getText().toString();
		if(StringUtil.isEmpty(password)) {
			ToastUtil.showToast(R.string.password_hint);
			return;
		}

		// The second field is read with no emptiness check, so it may be empty, for instance while
		// it is hidden.
		String confirmPwd = this.dialog.confirmView.getText().toString();

		Bundle bundle = new Bundle();
		bundle.putString("pwd", password);
		bundle.putString("inpwd", confirmPwd);

		v.setTag(bundle);
		// The listener is called before dismiss() and is not null-checked, so this dialog needs a
		// non-null listener.
		this.dialog.listener.onDialogClick(v);
		this.dialog.dismiss();
	}
}

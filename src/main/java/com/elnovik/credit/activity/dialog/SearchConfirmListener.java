/*
 * Validates the typed email when the search button is tapped. Empty or malformed input gets a
 * toast and the dialog stays open; a valid address closes it and, if there is a listener, goes
 * into a Bundle under "email" set as the tapped view's tag.
 */
package com.elnovik.credit.activity.dialog;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class SearchConfirmListener implements View.OnClickListener {

	final SearchDialog dialog;

	SearchConfirmListener(SearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String email = this.dialog.inputView.getText().toString();
		if(StringUtil.isEmpty(email)) {
			ToastUtil.showToast(R.string.please_input_email);
		} else if(!StringUtil.isEmail(email)) {
			ToastUtil.showToast(R.string.input_email_error);
		} else {
			// On success the dialog closes even when no listener is set.
			this.dialog.dismiss();
			if(this.dialog.listener != null) {
				Bundle param = new Bundle();
				param.putString("email", email);
				v.setTag(param);
				this.dialog.listener.onDialogClick(v);
			}
		}
	}
}

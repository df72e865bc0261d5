/*
 * Checks the find-login-name form and submits it. It reads the name, ID and captcha fields from
 * the activity and, if every check passes, shows loading and sends presenter request 5 with those
 * values.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class FindLoginNameSubmitClick implements OnClickListener {

	final FindLoginNameActivity activity;
	
	FindLoginNameSubmitClick(FindLoginNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.nameInput.getText().toString();
		// Checks run in order: name, ID, ID format, captcha. The first failure shows its toast and
		// returns, and nothing is sent.
		if (StringUtil.isEmpty(name)) {
			ToastUtil.showToast(R.string.find_name_input_name);
			return;
		}
		// The ID is upper-cased before it is validated and before it is sent, so input such as 12x
		// is checked and submitted as 12X.
		String id = activity.idInput.getText().toString().toUpperCase();
		if (StringUtil.isEmpty(id)) {
			ToastUtil.showToast(R.string.find_name_input_id);
			return;
		}
		if (!StringUtil.isIdCardNumber(id)) {
			ToastUtil.showToast(R.string.register2_bad_id);
			return;
		}
		String code = activity.captchaInput.getText().toString();
		if (StringUtil.isEmpty(code)) {
			ToastUtil.showToast(R.string.register_input_code);
			return;
		}
		// Loading is shown only after all checks pass. The bundle keys name, id and code are what
		// the presenter receives.
		activity.showLoading();
		Bundle b = new Bundle();
		b.putString("name", name);
		b.putString("id", id);
		b.putString("code", code);
		activity.presenter.request(5, b);
	}
}

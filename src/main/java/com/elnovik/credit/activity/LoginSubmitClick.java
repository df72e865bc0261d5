/*
 * Checks the login form and submits it. Account, password and captcha are checked in that order,
 * each failure shows a toast, and only a full pass shows loading and sends presenter request 1.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class LoginSubmitClick implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginSubmitClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = activity.accountEdit.getText().toString();
		if (StringUtil.isEmpty(account)) {
			ToastUtil.showToast(R.string.login_no_account);
		} else {
			String password = activity.passwordEdit.getText().toString();
			if (StringUtil.isEmpty(password)) {
				ToastUtil.showToast(R.string.register_input_password);
			} else {
				String captcha = activity.captchaEdit.getText().toString();
				// The captcha is required only when hasCaptcha is set. Otherwise even an empty
				// captcha is still sent under key code.
				if (activity.hasCaptcha && StringUtil.isEmpty(captcha)) {
					ToastUtil.showToast(R.string.register_input_code);
				} else {
					// 登录
					activity.showLoading();
					// The keys name, pwd and code carry the account, password and captcha to the
					// presenter.
					Bundle b = new Bundle();
					b.putString("name", account);
					b.putString("pwd", password);
					b.putString("code", captcha);
					activity.presenter.request(1, b);
				}
			}
		}
	}
}

/*
 * Validates the bind-fee form on submit and, when it passes, shows loading and sends the email and
 * password to the presenter as request 27. The checks run in order: empty email, invalid email,
 * empty password, unchecked agreement. Each failure shows a toast and stops.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class BindFeeSubmitClickListener implements View.OnClickListener {
    final BindFeeActivity activity;

    BindFeeSubmitClickListener(BindFeeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String email = this.activity.emailEdit.getText().toString();
        if (StringUtil.isEmpty(email)) {
        	ToastUtil.showToast(R.string.emailtip_isnull);
        	return;
        }
        if (!StringUtil.isValidEmail(email)) {
        	ToastUtil.showToast(R.string.mailtip_invalided);
            return;
        }
        String nameStr = this.activity.nameEdit.getText().toString();
        // An empty password ends the method by skipping the else branch rather than by an explicit
        // return.
        if (StringUtil.isEmpty(nameStr)) {
        	ToastUtil.showToast(R.string.cardnotip_isnull);
        } else {
            if (!this.activity.agreeBox.isChecked()) {
            	ToastUtil.showToast(R.string.bindfee_nochaeck);
                return;
            }
            this.activity.showLoading();
            Bundle bundle = new Bundle();
            bundle.putString("mail", email);
            bundle.putString("pwd", nameStr);
            this.activity.presenter.request(27, bundle);
        }
    }
}

/*
 * Validates the bind-card form on submit and, if it passes, shows loading and sends the email,
 * password and card entries to the presenter as request 34. The checks run in order: empty email,
 * invalid email, empty password, unchecked agreement. The first failure shows its toast and stops.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class BindCardSubmitClickListener implements View.OnClickListener {
    final BindCardActivity activity;

    BindCardSubmitClickListener(BindCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String mail = activity.emailEdit.getText().toString();
        if (StringUtil.isEmpty(mail)) {
        	ToastUtil.showToast(R.string.mailtip_isnull);
        	return;
        }
        if (!StringUtil.isValidEmail(mail)) {
        	ToastUtil.showToast(R.string.mailtip_invalided);
            return;
        }
        
        String pwd = this.activity.nameEdit.getText().toString();
        if (StringUtil.isEmpty(pwd)) {
        	ToastUtil.showToast(R.string.cardnotip_isnull);
            return;
        }
        // The card entry is not checked and may be empty, for example after the email watcher has
        // hidden and cleared the field for an address outside the qq domains.
        String inPwd = this.activity.cardEdit.getText().toString();
      
        if (!this.activity.agreeBox.isChecked()) {
        	ToastUtil.showToast(R.string.bindfee_nochaeck);
            return;
        }
        this.activity.showLoading();
        Bundle bundle = new Bundle();
        bundle.putString("mail", mail);
        bundle.putString("pwd", pwd);
        bundle.putString("inpwd", inPwd);
        this.activity.presenter.request(34, bundle);
    }
}

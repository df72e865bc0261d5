/*
 * Checks the new password, its confirmation and the SMS code in that order, stops at the first
 * failure with a toast, and only when all pass shows loading and sends presenter request 7 with
 * the three values.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

/**
 * Reviews and submits the new smsCode and verification confirmPassword.
 */
final class FindPwdStepTwoSubmitListener implements View.OnClickListener {

    final FindPwdStepTwoFragment fragment;

    FindPwdStepTwoSubmitListener(FindPwdStepTwoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        String newPassword = this.fragment.newPwdInput.getText().toString();
        if (StringUtil.isEmpty(newPassword)) {
            ToastUtil.show(2131296310);
            return;
        }
        // The confirmation is never checked against StringUtil.isValidPassword itself, because it
        // must equal this already-valid new password below.
        if (!StringUtil.isValidPassword(newPassword)) {
            ToastUtil.show(2131296311);
            return;
        }

        String confirmPassword = this.fragment.confirmPwdInput.getText().toString();
        if (StringUtil.isEmpty(confirmPassword)) {
            ToastUtil.show(2131296312);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.show(2131296313);
            return;
        }

        // The SMS code is only checked for being non-empty; no format check is made here.
        String smsCode = this.fragment.smsCodeInput.getText().toString();
        if (StringUtil.isEmpty(smsCode)) {
            ToastUtil.show(2131296323);
            return;
        }

        this.fragment.showLoading();

        // The keys pwd, cfmpwd and code are how request 7 receives the three values.
        Bundle bundle = new Bundle();
        bundle.putString("pwd", newPassword);
        bundle.putString("cfmpwd", confirmPassword);
        bundle.putString("code", smsCode);
        this.fragment.presenter.request(7, bundle);
    }
}

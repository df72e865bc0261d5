package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

/**
 * Reviews and submits the new password and verification code.
 */
final class FindPwdStepTwoSubmitListener implements View.OnClickListener {

    final FindPwdStepTwoFragment fragment;

    FindPwdStepTwoSubmitListener(FindPwdStepTwoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Each check returns at its first failure with its own toast, so no request is sent and no
        // loading is shown.
        String phone = this.fragment.phoneInput.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(2131296310);
            return;
        }
        if (!StringUtil.isValidPassword(phone)) {
            ToastUtil.show(2131296311);
            return;
        }

        String code = this.fragment.codeInput.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(2131296312);
            return;
        }
        // The second field must equal the first exactly. The comparison is case-sensitive and
        // nothing is trimmed.
        if (!phone.equals(code)) {
            ToastUtil.show(2131296313);
            return;
        }

        String password = this.fragment.passwordInput.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show(2131296323);
            return;
        }

        // Loading is shown only after every field has passed its check.
        this.fragment.showLoading();

        Bundle bundle = new Bundle();
        bundle.putString("pwd", phone);
        bundle.putString("cfmpwd", code);
        bundle.putString("code", password);
        this.fragment.presenter.request(7, bundle);
    }
}

/*
 * Validates the name, ID number and captcha in that order, stopping with a toast at the first
 * failure, and when all pass shows loading and sends request 2 with them under name, id and code.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

/**
 * Reviews and submits inputted info.
 */
final class RegisterStepOneSubmitListener implements View.OnClickListener {

    final RegisterStepOneFragment fragment;

    RegisterStepOneSubmitListener(RegisterStepOneFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {

        String name = this.fragment.nameInput.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(2131296329);
            return;
        }

        // Upper-casing happens before the checks, so lowercase letters typed into the ID are both
        // validated and sent in upper case.
        String id = this.fragment.certIdInput.getText().toString().toUpperCase();
        if (StringUtil.isEmpty(id)) {
            ToastUtil.show(2131296330);
            return;
        }
        if (!StringUtil.isValidIdCard(id)) {
            ToastUtil.show(2131296331);
            return;
        }

        // The captcha is only checked for being non-empty here.
        String code = this.fragment.captchaInput.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(2131296314);
            return;
        }

        this.fragment.showLoading();

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("id", id);
        bundle.putString("code", code);
        this.fragment.presenter.request(2, bundle);
    }
}

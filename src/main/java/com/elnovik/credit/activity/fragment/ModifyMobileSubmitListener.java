/*
 * Checks the phone number and then the code, toasting and stopping at the first failure, and only
 * then shows loading and sends request 10 with mobile and code.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

/**
 * Reviews and submits the mobile phone number and verification code.
 */
final class ModifyMobileSubmitListener implements View.OnClickListener {

    final ModifyMobileFragment fragment;

    ModifyMobileSubmitListener(ModifyMobileFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View button) {

        // The number is checked again here because the field can be edited after a code was sent;
        // the toasts match those of the send-code listener.
        String phone = this.fragment.newMobileInput.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(2131296321);
            return;
        }
        if (!StringUtil.isValidMobile(phone)) {
            ToastUtil.show(2131296322);
            return;
        }

        // Only emptiness is checked for the code.
        String code = this.fragment.codeInput.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(2131296323);
            return;
        }

        this.fragment.showLoading();

        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);
        bundle.putString("code", code);
        this.fragment.presenter.request(10, bundle);
    }
}

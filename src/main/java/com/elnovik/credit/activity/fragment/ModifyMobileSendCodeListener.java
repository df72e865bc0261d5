/*
 * Validates the typed phone number and, only if it is non-empty and passes
 * StringUtil.isValidMobile, disables the send button and issues presenter request 22 with the
 * number under the key mobile.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

/**
 * Sends verification code to user's inputted mobile phone number.
 */
final class ModifyMobileSendCodeListener implements View.OnClickListener {

    final ModifyMobileFragment fragment;

    ModifyMobileSendCodeListener(ModifyMobileFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View button) {

        String phone = this.fragment.newMobileInput.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(2131296321);
            return;
        }
        if (!StringUtil.isValidMobile(phone)) {
            ToastUtil.show(2131296322);
            return;
        }

        // The button is disabled only after validation, so a rejected number leaves it usable for
        // another try.
        this.fragment.sendCodeButton.setEnabled(false);

        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);
        this.fragment.presenter.request(22, bundle);
    }
}

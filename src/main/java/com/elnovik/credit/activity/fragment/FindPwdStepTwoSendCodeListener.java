/*
 * Disables the send-code button and issues presenter request 43, passing no bundle.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

/**
 * Disables the send button and requests a verification code.
 */
final class FindPwdStepTwoSendCodeListener implements View.OnClickListener {

    final FindPwdStepTwoFragment fragment;

    FindPwdStepTwoSendCodeListener(FindPwdStepTwoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Disabling first blocks repeat taps while the request runs; nothing here re-enables it,
        // the countdown's final tick does.
        this.fragment.sendCodeButton.setEnabled(false);
        this.fragment.presenter.request(43);
    }
}

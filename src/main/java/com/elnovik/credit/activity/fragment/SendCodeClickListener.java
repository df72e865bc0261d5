/*
 * Send-code handler for registration step two. It checks that the mobile field is non-empty and
 * valid, disables the send button and asks for a code with request 3.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class SendCodeClickListener implements View.OnClickListener {
    final RegisterStepTwoFragment fragment;

    SendCodeClickListener(RegisterStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String mobile = fragment.mobileInput.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.showToast(R.string.toast_login_account_empty);
            return;
        }
        if (!StringUtil.isValidMobile(mobile)) {
            ToastUtil.showToast(R.string.toast_mobile_invalid);
            return;
        }
        // Disabled before the request so further taps cannot send again. The fragment's request 3
        // reply re-enables it only on failure.
        fragment.sendCodeButton.setEnabled(false);
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        fragment.presenter.request(3, bundle);
    }
}

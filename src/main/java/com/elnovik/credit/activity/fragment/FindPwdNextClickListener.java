package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class FindPwdNextClickListener implements View.OnClickListener {
    final FindPwdStepOneFragment fragment;

    FindPwdNextClickListener(FindPwdStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are only checked for emptiness, login name first.
        String loginName = fragment.loginNameInput.getText().toString();
        if (StringUtil.isEmpty(loginName)) {
            ToastUtil.showToast(R.string.toast_name_empty2);
            return;
        }
        String captcha = fragment.captchaInput.getText().toString();
        if (StringUtil.isEmpty(captcha)) {
            ToastUtil.showToast(2131296314);
            return;
        }
        fragment.showLoading();
        Bundle bundle = new Bundle();
        // The login name is sent under the key "name", with the code under "code", as request 6.
        bundle.putString("name", loginName);
        bundle.putString("code", captcha);
        fragment.presenter.request(6, bundle);
    }
}

/*
 * Submit handler for registration step two. It checks the fields in a fixed order (username,
 * password, confirmation, mobile, code) and stops at the first problem with a toast. Only when
 * every check passes does it show loading and send the five values as request 4.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

import java.util.regex.Pattern;

final class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterStepTwoFragment fragment;
    RegisterSubmitClickListener(RegisterStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String name = fragment.usernameInput.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(R.string.toast_name_empty2);
            return;
        }
        // The username must be 6 to 16 characters from the class in the pattern, so "user_01"
        // passes, "abc" fails on length and "user name" fails on the space. The pattern is
        // compiled anew on each click.
        if (!Pattern.compile("^[a-zA-Z0-9-_/]{6,16}$").matcher(name).matches()) {
            ToastUtil.showToast(R.string.toast_name_invalid);
            return;
        }
        String password = fragment.passwordInput.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.showToast(R.string.toast_pwd_empty);
            return;
        }
        if (!StringUtil.isValidPassword(password)) {
            ToastUtil.showToast(R.string.toast_pwd_invalid);
            return;
        }
        String confirmPwd = fragment.confirmPwdInput.getText().toString();
        if (StringUtil.isEmpty(confirmPwd)) {
            ToastUtil.showToast(R.string.toast_confirm_pwd_empty);
            return;
        }
        // Compared exactly once both are non-empty, so a trailing space makes them differ.
        if (!password.equals(confirmPwd)) {
            ToastUtil.showToast(R.string.toast_confirm_pwd_differ);
            return;
        }
        String mobile = fragment.mobileInput.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.showToast(R.string.toast_login_account_empty);
            return;
        }
        if (!StringUtil.isValidMobile(mobile)) {
            ToastUtil.showToast(R.string.toast_mobile_invalid);
            return;
        }
        // The code is only checked for emptiness.
        String code = fragment.codeInput.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(R.string.toast_code_empty);
            return;
        }
        // Loading is shown only after every check passes, and the fragment hides it in its request
        // 4 reply.
        fragment.showLoading();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("pwd", password);
        // Both the password and its already-matched confirmation are sent.
        bundle.putString("cfmpwd", confirmPwd);
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        fragment.presenter.request(4, bundle);
    }
}

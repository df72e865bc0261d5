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
        // Both fields are only checked for emptiness, phone first.
        String phoneStr = fragment.phoneInput.getText().toString();
        if (StringUtil.isEmpty(phoneStr)) {
            ToastUtil.showToast(R.string.toast_name_empty2);
            return;
        }
        String codeStr = fragment.codeInput.getText().toString();
        if (StringUtil.isEmpty(codeStr)) {
            ToastUtil.showToast(2131296314);
            return;
        }
        fragment.showLoading();
        Bundle bundle = new Bundle();
        // The phone number is sent under the key "name", with the code under "code", as request 6.
        bundle.putString("name", phoneStr);
        bundle.putString("code", codeStr);
        fragment.presenter.request(6, bundle);
    }
}

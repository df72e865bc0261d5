/*
 * Screen for changing the password. It has three inputs, a focus listener on the new-password
 * field and a submit listener, and it handles the reply to request 9. On success, auto-login is
 * switched off, the new password is stored through LoginHelper and the activity finishes with
 * RESULT_OK. On failure the server message is shown.
 */
package com.elnovik.credit.activity.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.util.LoginHelper;

public class ModifyPwdFragment extends BaseFragment {
    EditText currentPwdInput, newPwdInput, confirmPwdInput;
    TextView pwdHintLabel;
    private Button submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_modify_pwd;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        currentPwdInput = (EditText) findView(R.id.et_current_pwd);
        newPwdInput = (EditText) findView(R.id.et_new_pwd);
        newPwdInput.setOnFocusChangeListener(new ModifyPwdFocusListener(this));
        pwdHintLabel = (TextView) findView(R.id.tv_pwd_hint);
        confirmPwdInput = (EditText) findView(R.id.et_confirm_pwd);
        submitButton = (Button) findView(R.id.bt_submit);
        submitButton.setOnClickListener(new ModifyPwdSubmitListener(this));
    }

    @Override
    public void onResult(int requestCode, BaseResponse response) {
        super.onResult(requestCode, response);
        switch (requestCode) {
            case 9:
                if (response.code == 0) {
                    // Auto-login is turned off before the new password is saved, and that password
                    // is read from the field when the reply arrives.
                    LoginHelper.setAutoLogin(false);
                    LoginHelper.setPassword(newPwdInput.getText().toString());
                    ToastUtil.showToast(R.string.modify_toast_pwd_modify_success);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.showToast(response.msg);
                }
                // Loading is hidden on both outcomes. On success finish() only takes effect after
                // this callback returns, so the call still reaches a live fragment.
                hideLoading();
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
    }
}

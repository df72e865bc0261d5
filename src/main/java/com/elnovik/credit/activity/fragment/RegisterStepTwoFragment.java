/*
 * Registration step two, with username, password, confirmation, mobile and code inputs. Focus
 * listeners fade the username and password hint labels, and click listeners send the code (request
 * 3) and submit the form (request 4). A successful request 3 shows 60 on the send button and posts
 * countdownTask once after countdownIntervalMs, with countdownSeconds as the counter shared with
 * that task. A successful request 4 shows a TipDialog whose click finishes the activity. A restart
 * reply sends RegisterActivity back to its first step.
 */
package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.RegisterActivity;
import com.elnovik.credit.activity.dialog.TipDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

public class RegisterStepTwoFragment extends BaseFragment {
    EditText usernameInput, passwordInput, confirmPwdInput, mobileInput, codeInput;
    Button sendCodeButton;
    TextView usernameLabel, passwordLabel;
    private Button submitButton;
    int countdownSeconds = 60;
    private final int countdownIntervalMs = 1000;

    final Runnable countdownTask = new RegisterStepTwoCountdown(this);

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register2;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        usernameInput = (EditText) findView(R.id.et_name2);
        usernameInput.setOnFocusChangeListener(new UserNameFocusListener(this));
        usernameLabel = (TextView) findView(R.id.tv_tip_name2);
        passwordInput = (EditText) findView(R.id.et_pwd2);
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordLabel = (TextView) findView(R.id.tv_pwd_hint);
        confirmPwdInput = (EditText) findView(R.id.et_confirm_pwd);
        mobileInput = (EditText) findView(R.id.et_mobile);
        codeInput = (EditText) findView(R.id.et_code);
        sendCodeButton = (Button) findView(R.id.bt_send_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        submitButton = (Button) findView(R.id.bt_submit);
        submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    @Override
    public void onResult(int requestCode, BaseResponse response) {
        super.onResult(requestCode, response);
        switch (requestCode) {
            case 3:
                if (response.code == 0) {
                    // The button stays disabled, as SendCodeClickListener left it, and shows 60 at
                    // once. countdownTask first runs one interval, 1000 ms, later.
                    sendCodeButton.setText(getString(R.string.register_button_send_code_countdown,
                            60));
                    sendCodeButton.postDelayed(countdownTask, countdownIntervalMs);
                    ToastUtil.showToast(R.string.register_toast_send_code_success);
                } else {
                    // Only a failed send re-enables the button, so the user can request a code
                    // again.
                    sendCodeButton.setEnabled(true);
                    ToastUtil.showToast(R.string.register_toast_send_code_fail);
                }
                break;
            case 4:
                if (response.code == 0) {
                    TipDialog dialog = new TipDialog(context, new RegisterDialogListener(this));
                    // An empty server message falls back to the local success string.
                    dialog.showTip(StringUtil.isEmpty(response.msg) ? getString(R.string.register_toast_success) : response.msg);
                    dialog.show();
                } else {
                    // A restart resets the whole flow to step one, not just this form.
                    if (response.isRestart()) {
                        ((RegisterActivity)getActivity()).resetToFirstStep();
                    }
                    ToastUtil.showToast(response.msg);
                }
                // Loading is hidden on both outcomes, even while the success dialog is showing.
                hideLoading();
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
    }

    /**
     * Clears the five inputs after moving focus to the username. No request is sent, and
     * countdownTask is not touched.
     */
    public void resetForm() {
        usernameInput.requestFocus();
        usernameInput.setText("");
        passwordInput.setText("");
        confirmPwdInput.setText("");
        mobileInput.setText("");
        codeInput.setText("");
    }
}

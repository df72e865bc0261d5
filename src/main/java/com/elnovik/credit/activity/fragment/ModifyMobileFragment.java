/*
 * Screen for changing the account's mobile number. It shows the current number from LoginHelper,
 * or asks for it with request 11, and wires a send-code button and a submit button to their
 * listeners. It then handles the replies to requests 11, 22 and 10. A successful request 22 shows
 * 60 on the button and posts countdownTask once after countdownIntervalMs, with countdownSeconds
 * as the counter kept for that task. A successful request 10 stores the new number through
 * LoginHelper and finishes the activity with RESULT_OK.
 */
package com.elnovik.credit.activity.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.MobileResponse;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.util.LoginHelper;

public class ModifyMobileFragment extends BaseFragment {
    Button sendCodeButton;
    EditText newMobileInput, codeInput;
    private TextView mobileLabel;
    private Button submitButton;
    /**
     * Starts at 60, the same number the button shows first in the request 22 reply.
     */
    int countdownSeconds = 60;
    private final int countdownIntervalMs = 1000;

    final Runnable countdownTask = new ModifyMobileCountdown(this);

    @Override
    protected int getLayoutId() {
        return R.layout.frag_modify_mobile;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        mobileLabel = (TextView) findView(R.id.tv_current_phone);
        if (!StringUtil.isEmpty(LoginHelper.getMobile())) {
            mobileLabel.setText(getString(R.string.modify_mobile_current_number,
                    LoginHelper.getMobile()));
        } else {
            // With no stored number, the label keeps its layout text until the request 11 reply
            // fills it in.
            presenter.request(11);
        }
        newMobileInput = (EditText) findView(R.id.et_new_phone);
        codeInput = (EditText) findView(R.id.et_code);
        sendCodeButton = (Button) findView(R.id.bt_send_code);
        sendCodeButton.setOnClickListener(new ModifyMobileSendCodeListener(this));
        submitButton = (Button) findView(R.id.bt_submit);
        submitButton.setOnClickListener(new ModifyMobileSubmitListener(this));
    }

    @Override
    public void onResult(int requestCode, BaseResponse response) {
        super.onResult(requestCode, response);
        switch (requestCode) {
            case 11:
                // A failure or an empty number leaves the label unchanged, and no message is
                // shown.
                if (response.code == 0) {
                    String mobile = ((MobileResponse) response).mobile;
                    if (!StringUtil.isEmpty(mobile)) {
                        mobileLabel.setText(getString(R.string.modify_mobile_current_number,
                                mobile));
                    }
                }
                break;
            case 22:
                if (response.code == 0) {
                    // The button text shows 60 at once, and countdownTask first runs 1000 ms
                    // later.
                    sendCodeButton.setText(getString(R.string.register_button_send_code_countdown,
                            60));
                    sendCodeButton.postDelayed(countdownTask, countdownIntervalMs);
                    ToastUtil.showToast(R.string.register_toast_send_code_success);
                } else {
                    // Only a failed send re-enables the button here, so the user can try again
                    // right away.
                    sendCodeButton.setEnabled(true);
                    ToastUtil.showToast(R.string.register_toast_send_code_fail);
                }
                break;
            case 10:
                if (response.code == 0) {
                    // The stored number is read from the input field when the reply arrives.
                    LoginHelper.setMobile(newMobileInput.getText().toString());
                    ToastUtil.showToast(R.string.modify_toast_mobile_modify_success);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.showToast(response.msg);
                }
                // Only request 10 hides loading, so the 11 and 22 replies leave any loading state
                // as it is.
                hideLoading();
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
    }
}

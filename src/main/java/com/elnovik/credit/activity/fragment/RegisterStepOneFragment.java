/*
 * Registration step one. It wires the captcha frame and the submit button to their listeners and
 * loads the captcha image as soon as the views exist. The reply to request 2 either moves
 * RegisterActivity to its next step or clears the typed captcha, loads a new image and shows the
 * server message. resetForm clears all three inputs and repeats request 21 and the image load.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.RegisterActivity;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.ToastUtil;

/**
 * First registration step: name, ID-card number and an image captcha. Request 2 submits, and request 21
 * is issued on create, on a restart reply and on reset.
 */
public class RegisterStepOneFragment extends BaseFragment {
    EditText nameInput, certIdInput, captchaInput;
    FrameLayout captchaContainer;
    ImageView captchaImage;
    TextView captchaHint;
    private Button submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register1;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        nameInput = (EditText) findView(R.id.et_name);
        // The ID-card number is read from the field with layout id et_pwd.
        certIdInput = (EditText) findView(R.id.et_pwd);
        captchaInput = (EditText) findView(R.id.et_code);
        captchaImage = (ImageView) findView(R.id.iv_code);
        captchaHint = (TextView) findView(R.id.tv_code);
        captchaContainer = (FrameLayout) findView(R.id.fl_code_content);
        captchaContainer.setOnClickListener(new RegisterStepOneClickListener(this));
        loadImage(captchaImage, captchaContainer, captchaHint, ApiUrls.getCodeImgUrl());
        submitButton = (Button) findView(R.id.bt_submit);
        submitButton.setOnClickListener(new RegisterStepOneSubmitListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is used right after super.onCreate, so it has to exist by this point.
        presenter.request(21);
    }

    @Override
    public void onResult(int requestCode, BaseResponse response) {
        super.onResult(requestCode, response);
        switch (requestCode) {
            case 2:
                if (response.code == 0) {
                    ((RegisterActivity) getActivity()).goToNextStep();
                } else {
                    // On a restart reply, request 21 is sent again before the captcha is reset.
                    if (response.isRestart()) {
                        presenter.request(21);
                    }
                    // Any failure, whatever its cause, clears the typed captcha and loads a new
                    // image.
                    captchaInput.setText("");
                    loadImage(captchaImage, captchaContainer, captchaHint, ApiUrls.getCodeImgUrl());
                    ToastUtil.showToast(response.msg);
                }
                // Loading is hidden on both outcomes, and request 2 is the only reply handled
                // here.
                hideLoading();
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
    }

    public void resetForm() {
        // Focus moves to the name field before the fields are cleared.
        nameInput.requestFocus();
        nameInput.setText("");
        certIdInput.setText("");
        captchaInput.setText("");
        // The same two steps as on a restart reply: request 21, then a new captcha image.
        presenter.request(21);
        loadImage(captchaImage, captchaContainer, captchaHint, ApiUrls.getCodeImgUrl());
    }
}

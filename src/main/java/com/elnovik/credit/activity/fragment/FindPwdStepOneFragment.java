/*
 * Shows a login-name field, a captcha image and a captcha-code field, and hands the submit to
 * FindPwdNextClickListener. A captcha is loaded when the views are built, when its frame is
 * tapped, and after a failed check, each through BaseFragment.loadImage. A tag 6 success moves the
 * host FindPwdActivity to its next step. A failure clears the typed code, loads a new captcha and
 * shows the server message.
 */
package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.FindPwdActivity;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.ToastUtil;

/**
 * First password-recovery step, where the user enters a login name and a captcha code.
 */
public class FindPwdStepOneFragment extends BaseFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#getLayoutId()
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_find_pwd_one;
	}

	EditText loginNameInput;

	EditText captchaInput;

	ImageView captchaImage;

	FrameLayout captchaLayout;

	TextView captchaText;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#onFragmentVisible()
	 */
	@Override
	protected final void onFragmentVisible() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#onResult(int, com.elnovik.credit.api.BaseResponse)
	 */
	@Override
	public final void onResult(int tag, BaseResponse response) {
		super.onResult(tag, response);
		switch (tag) {
		case 6:
			if (response.code == 0) {
				((FindPwdActivity) getActivity()).nextStep();
			} else {
				// Clearing the typed code keeps it from being sent again against the new captcha
				// image.
				captchaInput.setText("");
				loadImage(captchaImage, captchaLayout, captchaText, ApiUrls.getCodeImgUrl());
				ToastUtil.showToast(response.msg);
			}
			// Runs on both branches, so the loading dialog never stays up after a tag 6 result.
			hideLoading();
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#initViews(android.view.LayoutInflater)
	 */
	@Override
	protected final void initViews(LayoutInflater inflater) {
		loginNameInput = (EditText) findView(R.id.phone);
		captchaInput = (EditText) findView(R.id.code);
		captchaImage = (ImageView) findView(R.id.captcha_image);
		captchaText = (TextView) findView(R.id.captcha_text);
		captchaLayout = (FrameLayout) findView(R.id.captcha_layout);
		captchaLayout.setOnClickListener(new RefreshCaptchaClickListener(this));
		// The first captcha is requested as soon as the views exist.
		loadImage(captchaImage, captchaLayout, captchaText, ApiUrls.getCodeImgUrl());
		findView(R.id.reset).setOnClickListener(new FindPwdNextClickListener(this));
	}

	/**
	 * Focus goes to the login-name field before the fields are cleared and a new captcha is loaded.
	 */
	public final void resetForm() {
		loginNameInput.requestFocus();
		loginNameInput.setText("");
		captchaInput.setText("");
		loadImage(captchaImage, captchaLayout, captchaText, ApiUrls.getCodeImgUrl());
	}
}

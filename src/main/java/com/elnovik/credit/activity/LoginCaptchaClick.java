/*
 * Reloads the login captcha when clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.util.ApiUrls;

final class LoginCaptchaClick implements OnClickListener {

	final LoginActivity activity;
	
	LoginCaptchaClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Passes the captcha image, container and text views with the URL from ApiUrls, so each
		// tap fetches a new captcha image.
		activity.loadImageWithLayout(activity.captchaImage, activity.captchaContainer, activity.captchaText, ApiUrls.getCodeImgUrl());
	}
}

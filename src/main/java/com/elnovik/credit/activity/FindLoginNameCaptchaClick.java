/*
 * Reloads the captcha on the find-login-name screen when clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.util.ApiUrls;

final class FindLoginNameCaptchaClick implements OnClickListener {

	final FindLoginNameActivity activity;
	
	FindLoginNameCaptchaClick(FindLoginNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Passes the captcha image, its container and its text view with the code image URL from
		// ApiUrls, so each tap fetches a new captcha.
		activity.loadImageWithLayout(activity.captchaImage, activity.captchaContainer, activity.captchaText, ApiUrls.getCodeImgUrl());
	}
}

/*
 * Click handler that reloads a FindPwdStepOneFragment's captcha from ApiUrls.getCodeImgUrl() into
 * its image, frame and caption views, with the URL taken anew on each click.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

import com.elnovik.credit.util.ApiUrls;

final class RefreshCaptchaClickListener implements View.OnClickListener {
    final FindPwdStepOneFragment fragment;

    RefreshCaptchaClickListener(FindPwdStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadImage(fragment.captchaImage, fragment.captchaLayout,
                fragment.captchaText, ApiUrls.getCodeImgUrl());
    }
}

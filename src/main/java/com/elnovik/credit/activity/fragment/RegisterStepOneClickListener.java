/*
 * Reloads the captcha by passing the fragment's captcha image, its container and its hint view,
 * with the URL from ApiUrls.getCodeImgUrl(), to the fragment's loadImage; the URL is fetched anew
 * on each click.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

import com.elnovik.credit.util.ApiUrls;

/**
 * Refreshes captcha code image.
 */
final class RegisterStepOneClickListener implements View.OnClickListener {

    final RegisterStepOneFragment fragment;

    RegisterStepOneClickListener(RegisterStepOneFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View button) {

        this.fragment.loadImage(
                this.fragment.captchaImage,
                this.fragment.captchaContainer,
                this.fragment.captchaHint,
                ApiUrls.getCodeImgUrl());
    }
}

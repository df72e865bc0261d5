/*
 * Plays an enter or exit animation on the fragment's password hint label as an input gains or
 * loses focus, and shows or hides the label to match; the focused view itself is not used.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Shows animation when focus is on input box.
 */
final class FindPwdStepTwoFocusListener implements View.OnFocusChangeListener {

    final FindPwdStepTwoFragment fragment;

    FindPwdStepTwoFocusListener(FindPwdStepTwoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            this.fragment.pwdHintLabel.startAnimation(
                    AnimationUtils.loadAnimation(this.fragment.context, 2130968584));
            this.fragment.pwdHintLabel.setVisibility(View.VISIBLE);
        } else {
            this.fragment.pwdHintLabel.startAnimation(
                    AnimationUtils.loadAnimation(this.fragment.context, 2130968585));
            // GONE rather than INVISIBLE, so the hidden label gives up its layout space.
            this.fragment.pwdHintLabel.setVisibility(View.GONE);
        }
    }
}

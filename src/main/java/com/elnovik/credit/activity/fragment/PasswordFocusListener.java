/*
 * Focus handler for the registration password field. It fades the fragment's passwordLabel in
 * while the field has focus and fades it out, setting it GONE, when focus leaves.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elnovik.credit.R;

final class PasswordFocusListener implements View.OnFocusChangeListener {
    final RegisterStepTwoFragment fragment;

    PasswordFocusListener(RegisterStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A new animation object is loaded from resources on each focus change.
        if (hasFocus) {
            fragment.passwordLabel.startAnimation(AnimationUtils.loadAnimation(fragment.context,
                    R.anim.fade_in));
            fragment.passwordLabel.setVisibility(View.VISIBLE);
        } else {
            fragment.passwordLabel.startAnimation(AnimationUtils.loadAnimation(fragment.context,
                    R.anim.fade_out));
            fragment.passwordLabel.setVisibility(View.GONE);
        }
    }
}

/*
 * Focus handler for the registration username field. It fades usernameLabel in and shows it while
 * the field has focus, then fades it out and sets it GONE when focus leaves, loading a new
 * animation each time.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elnovik.credit.R;

final class UserNameFocusListener implements View.OnFocusChangeListener {
    final RegisterStepTwoFragment fragment;

    UserNameFocusListener(RegisterStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.usernameLabel.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.fade_in));
            fragment.usernameLabel.setVisibility(View.VISIBLE);
        } else {
            fragment.usernameLabel.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.fade_out));
            fragment.usernameLabel.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows or hides the card field as the email text changes. The field scales in only while the
 * address ends in "@qq.com" or "@vip.qq.com"; for any other ending it scales out and is hidden.
 */
package com.elnovik.credit.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.elnovik.credit.R;

final class BindCardEmailTextWatcher implements TextWatcher {
    final BindCardActivity activity;

    BindCardEmailTextWatcher(BindCardActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
        String email = activity.emailEdit.getText().toString();
        if ((!email.endsWith("@qq.com"))
                && (!email.endsWith("@vip.qq.com"))) {
            // The visibility checks stop the animation from replaying on every keystroke. Hiding
            // also clears the field, so a card value typed before the domain changed is not kept.
            if (activity.cardEdit.getVisibility() == View.VISIBLE) {
                activity.cardEdit.startAnimation(AnimationUtils.loadAnimation(activity.context,
                                R.anim.scalex_out));
                activity.cardEdit.setVisibility(View.GONE);
                activity.cardEdit.setText("");
            }
        } else if (activity.cardEdit.getVisibility() == View.GONE) {
            activity.cardEdit.startAnimation(AnimationUtils.loadAnimation(activity.context,
                            R.anim.scalex_in));
            activity.cardEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The before-change and on-change callbacks are unused; all the work happens after the edit
     * has been applied.
     */
    public final void beforeTextChanged(CharSequence s,
            int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s,
            int start, int before, int count) {
    }
}

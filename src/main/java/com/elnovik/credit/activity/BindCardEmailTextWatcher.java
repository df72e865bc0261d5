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

    public final void afterTextChanged(Editable paramAnonymousEditable) {
        String str = activity.emailEdit.getText().toString();
        if ((!str.endsWith("@qq.com"))
                && (!str.endsWith("@vip.qq.com"))) {
            // The visibility check makes the animation run only on a change, not on every
            // keystroke.
            if (activity.cardEdit.getVisibility() == View.VISIBLE) {
                activity.cardEdit.startAnimation(AnimationUtils.loadAnimation(activity.context,
                                R.anim.scalex_out));
                activity.cardEdit.setVisibility(View.GONE);
                // Clearing on hide keeps a stale value from being submitted with a different
                // address.
                activity.cardEdit.setText("");
            }
        } else if (activity.cardEdit.getVisibility() == View.GONE) {
            activity.cardEdit.startAnimation(AnimationUtils.loadAnimation(activity.context,
                            R.anim.scalex_in));
            activity.cardEdit.setVisibility(View.VISIBLE);
        }
    }

    public final void beforeTextChanged(CharSequence paramAnonymousCharSequence,
            int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
    }

    public final void onTextChanged(CharSequence paramAnonymousCharSequence,
            int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
    }
}

/*
 * Dialog callback for RegisterStepTwoFragment that finishes the hosting activity whenever the
 * dialog reports a click. The clicked view is ignored.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class RegisterDialogListener implements DialogClickListener {
    final RegisterStepTwoFragment fragment;

    RegisterDialogListener(RegisterStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogClick(View view) {
        fragment.finishActivity();
    }
}

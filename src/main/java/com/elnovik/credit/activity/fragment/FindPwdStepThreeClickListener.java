/*
 * Turns a dialog click into closing the screen: the clicked view is ignored and the call goes
 * straight to the fragment's finishActivity, so any dialog given this listener ends the page.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

/**
 * Finishes the current page when the dialog is clicked.
 */
final class FindPwdStepThreeClickListener implements DialogClickListener {

    final FindPwdStepThreeFragment fragment;

    FindPwdStepThreeClickListener(FindPwdStepThreeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onDialogClick(final View dialog) {

        this.fragment.finishActivity();
    }
}

/*
 * Wraps the caller's listener for LoadingBar's action button. Clicks pass straight through and are
 * ignored when no listener was given.
 */
package com.elnovik.credit.view;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    final LoadingBar loadingBar;

    ActionClickListener(LoadingBar loadingBar, View.OnClickListener onClickListener) {
        this.loadingBar = loadingBar;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}

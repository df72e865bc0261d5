/*
 * Wrapper for LoadingBar's reload icon that behaves like the button's wrapper: each click sets
 * LOADING and then runs any given listener.
 */
package com.elnovik.credit.view;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    final LoadingBar loadingBar;

    ReloadClickListener(LoadingBar loadingBar, View.OnClickListener onClickListener) {
        this.loadingBar = loadingBar;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View v) {
        loadingBar.setState(LoadingState.LOADING);
        if (this.listener != null) {
            this.listener.onClick(v);
        }
    }
}

/*
 * Status overlay inflated from one layout that holds loading, empty, error and network-error
 * panels. setState shows at most one of them, and SUCCESS hides all four. Callers fill in texts,
 * reveal the optional retry and action buttons, and hand over click listeners. Those listeners are
 * wrapped so that reload clicks first switch the bar back to LOADING, while retry and action
 * clicks only forward.
 */
package com.elnovik.credit.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.util.DeviceUtil;

public class LoadingBar extends RelativeLayout {
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private LinearLayout networkErrorLayout;
    private TextView loadingText;
    private TextView emptyText;
    private ImageView loadingIcon;
    private ImageView reloadIcon;
    private Button reloadButton;
    private Button retryButton;
    private Button actionButton;

    public LoadingBar(Context context, AttributeSet attributes) {
        super(context, attributes);
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.loading_bar, this, true);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        loadingIcon = (ImageView) findViewById(R.id.loading_icon);
        loadingText = (TextView) findViewById(R.id.loading_text);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        networkErrorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        reloadIcon = (ImageView) findViewById(R.id.reload_icon);
        reloadButton = (Button) findViewById(R.id.reload_button);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_text);
        retryButton = (Button) findViewById(R.id.retry_button);
        actionButton = (Button) findViewById(R.id.action_button);
        // 旋转的动画
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_indefinitely);
        // Started once here. setState changes only visibility and never restarts or stops it.
        loadingIcon.startAnimation(operatingAnim);

    }

    public final void showEmptyIcon() {
        // Looked up on each call because no field keeps it. Once shown, nothing in this class
        // hides it.
        ImageView emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyIcon.setBackgroundResource(R.drawable.explode);
        emptyIcon.setVisibility(View.VISIBLE);
    }

    public final void setLoadingText(int resId) {
        loadingText.setText(resId);
    }

    public final void setEmptyText(int resId) {
        emptyText.setText(resId);
    }

    /**
     * Java picks this overload for a SpannableString argument. The CharSequence version would keep
     * the spans too.
     */
    public final void setEmptyText(SpannableString spannableString) {
        emptyText.setText(spannableString);
    }

    public final void setEmptyText(CharSequence text) {
        emptyText.setText(text);
    }

    /**
     * A null state throws NullPointerException at the switch. Each case sets all four panels, so
     * the result does not depend on the previous state.
     */
    public final void setState(LoadingState state) {
        switch (state) {
            case LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
                emptyLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case FAIL:
                // DeviceUtil.isNetworkAvailable() picks the panel: true shows networkErrorLayout
                // and false shows errorLayout.
                if (DeviceUtil.isNetworkAvailable()) {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    networkErrorLayout.setVisibility(View.GONE);
                }
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                break;
            case SUCCESS:
                networkErrorLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
        }
    }

    public final void setReloadClickListener(View.OnClickListener listener) {
        // Both the reload button and the icon switch to LOADING before calling the listener, even
        // when the listener is null.
        reloadButton.setOnClickListener(new LoadingClickListener(this, listener));
        reloadIcon.setOnClickListener(new ReloadClickListener(this, listener));
    }

    public final void showRetryButton(int resid) {
        // Sets the label and reveals the button. Nothing in this class hides it again.
        retryButton.setText(resid);
        retryButton.setVisibility(View.VISIBLE);
    }

    public final void setRetryClickListener(View.OnClickListener listener) {
        // Retry clicks do not change the state, so the listener has to call setState itself if it
        // wants LOADING shown.
        retryButton.setOnClickListener(new ButtonClickListener(this, listener));
    }

    public final void showActionButton() {
        // The label is always the right_now_order string.
        actionButton.setText(R.string.right_now_order);
        actionButton.setVisibility(View.VISIBLE);
    }

    public final void setActionClickListener(View.OnClickListener listener) {
        // Action clicks, like retry clicks, leave the state as it is.
        actionButton.setOnClickListener(new ActionClickListener(this, listener));
    }
}

/*
 * Click handler for a FetchReportFragment. It reads the verify-code field and, when it is
 * non-empty, shows the fragment's loading state and hands the code to the fragment's presenter in
 * a Bundle. The fragment's verifyCodeInput and presenter must already be set when a click arrives.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class FetchReportClickListener implements View.OnClickListener {
    final FetchReportFragment fragment;

    FetchReportClickListener(FetchReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String verifyCode = fragment.verifyCodeInput.getText().toString();
        // Only emptiness is checked. Any other verifyCode is sent under "code" with request 15 once
        // loading is shown.
        if (StringUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(R.string.toast_query_empty);
            return;
        }
        // Loading is shown only after the empty check passes, so an empty input leaves the screen
        // usable.
        fragment.showLoading();
        Bundle bundle = new Bundle();
        bundle.putString("code", verifyCode);
        fragment.presenter.request(15, bundle);
    }
}

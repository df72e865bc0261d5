/*
 * Handles the submit button in the question list. Every selection must have an answer; if any is
 * still -1, a toast is shown and nothing else happens. Otherwise the selections are encoded into
 * one string, which is attached to the clicked view as its tag and passed to the adapter's
 * callback.
 */
package com.elnovik.credit.activity.adapter;

import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.QuestionItem;
import com.elnovik.credit.util.CouponEncoder;
import com.elnovik.credit.util.ToastUtil;

final class SubmitClickListener implements View.OnClickListener {

    private final int position;
    final CouponListAdapter adapter;

    SubmitClickListener(CouponListAdapter couponListAdapter, int position) {
        this.adapter = couponListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (QuestionItem item : adapter.selections ) {
            // The check stops at the first unanswered question, so one toast covers any number of
            // missing answers.
            if (item.answer == -1) {
                ToastUtil.showToast(R.string.bargain_invalid_options);
                return;
            }
        }

        // build coupon string here
        String coupon = CouponEncoder.encode(adapter.selections);
        // The tag is how the encoded string reaches the callback, which receives only the view.
        v.setTag(coupon);
        // With no callback set, the encoded string is attached to the view but goes nowhere else.
        if (null != adapter.callback) {
            adapter.callback.onViewClick(v);
        }
    }
}

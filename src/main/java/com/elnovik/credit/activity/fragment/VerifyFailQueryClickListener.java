/*
 * Click handler that finishes the hosting activity and starts QueryReportActivity with status 0
 * and update true, the same launch OpenQueryReportClickListener makes.
 */
package com.elnovik.credit.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.activity.QueryReportActivity;

final class VerifyFailQueryClickListener implements View.OnClickListener {
    final VerifyFailFragment fragment;

    VerifyFailQueryClickListener(VerifyFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // finish() takes effect only after this handler returns, so the context below is still
        // usable.
        fragment.finishActivity();
        Intent intent = new Intent(fragment.context, QueryReportActivity.class);
        intent.putExtra("status", 0);
        intent.putExtra("update", true);
        fragment.startActivity(intent);
    }
}

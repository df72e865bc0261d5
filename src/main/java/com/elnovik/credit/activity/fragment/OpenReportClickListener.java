package com.elnovik.credit.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.activity.ReportActivity;
import com.elnovik.credit.util.LoginHelper;

final class OpenReportClickListener implements View.OnClickListener {
    final FetchReportFragment fragment;

    OpenReportClickListener(FetchReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Report type 1 for the report id from UserInfo. The report starts first, and this activity
        // finishes afterwards.
        Intent intent = new Intent(fragment.context, ReportActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", LoginHelper.getReportId());
        fragment.startActivity(intent);
        fragment.finishActivity();
    }
}

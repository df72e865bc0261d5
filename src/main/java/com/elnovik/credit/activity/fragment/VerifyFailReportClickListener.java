package com.elnovik.credit.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.activity.ReportActivity;
import com.elnovik.credit.util.LoginHelper;

final class VerifyFailReportClickListener implements View.OnClickListener {
    final VerifyFailFragment fragment;

    VerifyFailReportClickListener(VerifyFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Opens report type 1 for the stored report id. Here the new screen starts before this one
        // finishes.
        Intent intent = new Intent(fragment.context, ReportActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", LoginHelper.getReportId());
        fragment.startActivity(intent);
        fragment.finishActivity();
    }
}

package com.elnovik.credit.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.activity.ReportActivity;
import com.elnovik.credit.util.LoginHelper;

final class ProcessingReportClickListener implements View.OnClickListener {

    final ProcessingFragment fragment;

    ProcessingReportClickListener(ProcessingFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 1 is sent with the current report id. The id is read when clicked, not
        // when the listener is built.
        Intent intent = new Intent(this.fragment.context, ReportActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", LoginHelper.getReportId());
        this.fragment.startActivity(intent);
    }
}

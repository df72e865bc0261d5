/*
 * Starts DownPdfService when the dialog's submit view is tapped, passing the activity's pdfUrl and
 * reportId as the "pdfurl" and "reportid" extras. Clicks on any other view id are ignored.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;
import com.elnovik.credit.service.DownPdfService;

final class PreviewDownloadDialogListener implements DialogClickListener {

    final PreviewActivity activity;

    PreviewDownloadDialogListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogClick(View view) {

        switch (view.getId()) {
            case R.id.tvSubmit:
                // Both values are read from the activity at click time, so the extras reflect
                // whatever pdfUrl and reportId hold at that moment.
                Intent service = new Intent(activity.context, DownPdfService.class);
                service.putExtra("pdfurl", activity.pdfUrl);
                service.putExtra("reportid", activity.reportId);
                activity.startService(service);
                break;
            default:
                break;
        }
    }
}

/*
 * Dismisses the report popup, then maps the tapped row to a fixed action: 0 reloads, 1 downloads,
 * 2 mails, 3 shares the PDF and 4 deletes the record.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;

final class ReportMenuItemClickListener implements AdapterView.OnItemClickListener {

    final ReportActivity activity;

    ReportMenuItemClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.popupWindow.dismiss();
        // These positions must line up with the order of strings in the menu list, or labels and
        // actions drift apart; positions past 4 are ignored.
        switch (position) {
            case 0:
                activity.reloadReport();
                break;

            case 1:
                activity.download();
                break;

            case 2:
                activity.sendMail();
                break;

            case 3:
                activity.sharePdf();
                break;

            case 4:
                activity.deleteRecord();
                break;
            default:
                break;
        }
    }
}

/*
 * Dismisses the preview popup, then runs the action for the tapped row. With from 5, rows 0 to 3
 * are download, mail, share and delete. Otherwise rows 0 and 1 are mail and share, and later rows
 * do nothing.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;

final class PreviewMenuItemClickListener implements AdapterView.OnItemClickListener {

    final PreviewActivity activity;

    PreviewMenuItemClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.popupWindow.dismiss();
        // When opened with from == 5 the menu starts with a download entry and ends with delete
        switch (position) {
            // Example: tapping row 1 sends mail when from is 5 but shares the PDF for any other
            // from value. The extra leading download row shifts every later action down one
            // position.
            case 0:
                if (activity.from == 5) {
                    activity.download();
                } else {
                    activity.sendMail();
                }
                break;

            case 1:
                if (activity.from == 5) {
                    activity.sendMail();
                } else {
                    activity.sharePdf();
                }
                break;

            case 2:
                if (activity.from == 5) {
                    activity.sharePdf();
                }
                break;

            case 3:
                if (activity.from == 5) {
                    activity.deleteRecord();
                }
                break;
            default:
                break;
        }
    }
}

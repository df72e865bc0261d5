/*
 * Reacts to message 0 from the delete task: hides loading, toggles edit mode and shows the
 * delete-success toast. It then sends the presenter request 18, the same code the scan history
 * request button sends. Other message codes are ignored.
 */
package com.elnovik.credit.activity;

import android.os.Handler;
import android.os.Message;

import com.elnovik.credit.R;
import com.elnovik.credit.util.ToastUtil;

final class ScanHistoryHandler extends Handler {

    final ScanHistoryActivity activity;

    ScanHistoryHandler(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.hideLoading();
                activity.toggleEditMode();
                ToastUtil.showToast(R.string.toast_history_delete_success);
                activity.presenter.request(18);
                break;
            default:
                break;
        }
    }
}

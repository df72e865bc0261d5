/*
 * Shows a new BottomMenuDialog on each click, built with the settings activity's context and the
 * activity itself.
 */
package com.elnovik.credit.activity;

import android.view.View;

import com.elnovik.credit.activity.dialog.BottomMenuDialog;

final class SettingMenuClick implements View.OnClickListener {

    final SettingActivity activity;

    SettingMenuClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        BottomMenuDialog dialog = new BottomMenuDialog(activity.context, activity);
        dialog.show();
    }
}

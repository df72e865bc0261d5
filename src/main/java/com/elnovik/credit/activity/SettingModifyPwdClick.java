/*
 * Starts ModifyPwdActivity for a result with request code 4, so settings can tell its result apart
 * from the mobile screen's code 3.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class SettingModifyPwdClick implements View.OnClickListener {

    final SettingActivity activity;

    SettingModifyPwdClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, ModifyPwdActivity.class);
        activity.startActivityForResult(intent, 4);
    }
}

/*
 * Starts ModifyMobileActivity for a result with request code 3, so settings can tell its result
 * apart from the password screen's code 4.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class SettingModifyMobileClick implements View.OnClickListener {

    final SettingActivity activity;

    SettingModifyMobileClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, ModifyMobileActivity.class);
        activity.startActivityForResult(intent, 3);
    }
}

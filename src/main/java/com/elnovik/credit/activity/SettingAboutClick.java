/*
 * Opens AboutActivity from the settings screen when the attached view is clicked, as a plain start
 * with no result expected back.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class SettingAboutClick implements View.OnClickListener {

    final SettingActivity activity;

    SettingAboutClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, AboutActivity.class);
        activity.startActivity(intent);
    }
}

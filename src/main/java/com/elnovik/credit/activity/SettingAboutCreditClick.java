/*
 * Opens AboutCreditActivity from the settings screen when the attached view is clicked, as a plain
 * start with no result expected back.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class SettingAboutCreditClick implements View.OnClickListener {

    final SettingActivity activity;

    SettingAboutCreditClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, AboutCreditActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Logs out by calling LoginHelper.clearSession, then finishes settings with RESULT_OK. The screen
 * that started settings for a result can then react to the logout.
 */
package com.elnovik.credit.activity;

import android.app.Activity;
import android.view.View;

import com.elnovik.credit.util.LoginHelper;

final class SettingLogoutClick implements View.OnClickListener {

    final SettingActivity activity;

    SettingLogoutClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginHelper.clearSession();

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

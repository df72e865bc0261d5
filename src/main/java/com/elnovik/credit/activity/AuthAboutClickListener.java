/*
 * Opens the about screen when its view is clicked. It builds the intent from the owning auth
 * activity's context and starts it through that activity.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class AuthAboutClickListener implements View.OnClickListener {
    final AuthActivity activity;

    AuthAboutClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.context, AboutActivity.class);
        this.activity.startActivity(intent);
    }
}

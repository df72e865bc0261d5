/*
 * Opens the protocol screen when clicked. It builds the intent from the bind-card activity's
 * context and launches it through that activity.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class BindCardProtocolClickListener implements View.OnClickListener {
    final BindCardActivity activity;

    BindCardProtocolClickListener(BindCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.context,
                ProtocolActivity.class);
        this.activity.startActivity(intent);
    }
}

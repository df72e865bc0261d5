/*
 * Forwards a click to the owning activity's presenter as request code 20, and the presenter
 * decides what follows.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class AboutCreditRequestClick implements View.OnClickListener {
    final AboutCreditActivity activity;

    AboutCreditRequestClick(AboutCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.request(20);
    }
}

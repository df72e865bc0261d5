/*
 * Click handler that asks CardEmailActivity's presenter for request 32 with no arguments, without
 * showing the loading view first.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class CardEmailRefreshClickListener implements android.view.View.OnClickListener {
  final CardEmailActivity activity;

  CardEmailRefreshClickListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.presenter.request(32);
  }
}

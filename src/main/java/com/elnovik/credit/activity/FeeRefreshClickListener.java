/*
 * Click handler that opens FeeActivity's filter popup through its static showFilterPopup; it sends
 * no request itself.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class FeeRefreshClickListener implements View.OnClickListener {
  final FeeActivity activity;

  FeeRefreshClickListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    FeeActivity.showFilterPopup(activity);
  }
}

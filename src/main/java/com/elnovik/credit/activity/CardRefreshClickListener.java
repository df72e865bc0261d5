/*
 * Click handler that opens CardActivity's filter popup through its static showFilterPopup; it
 * sends no request itself.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class CardRefreshClickListener implements View.OnClickListener {
  final CardActivity activity;

  CardRefreshClickListener(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    CardActivity.showFilterPopup(activity);
  }
}

/*
 * Click listener that closes the given CardEmailActivity whenever its view is tapped.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class CardEmailFinishClickListener implements View.OnClickListener {
  final CardEmailActivity activity;

  CardEmailFinishClickListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The clicked view is ignored.
    activity.finish();
  }
}

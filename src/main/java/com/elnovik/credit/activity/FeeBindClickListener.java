/*
 * Click handler that opens BindFeeActivity from FeeActivity's context and then finishes
 * FeeActivity, so it is no longer on the back stack behind the bind screen.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class FeeBindClickListener implements View.OnClickListener {
  final FeeActivity activity;

  FeeBindClickListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity.context, BindFeeActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}

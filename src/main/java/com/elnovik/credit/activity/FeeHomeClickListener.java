/*
 * Click handler that finishes FeeActivity with RESULT_OK and a result intent whose home extra is
 * true, matching CardHomeClickListener.
 */
package com.elnovik.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class FeeHomeClickListener implements View.OnClickListener {
  final FeeActivity activity;

  FeeHomeClickListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent();
    // The result is set before finish so the caller receives RESULT_OK with home set to true.
    intent.putExtra("home", true);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}

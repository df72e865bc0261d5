/*
 * Click handler that finishes CardActivity with RESULT_OK and a result intent whose home extra is
 * true.
 */
package com.elnovik.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class CardHomeClickListener implements View.OnClickListener {
  final CardActivity activity;

  CardHomeClickListener(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent();
    intent.putExtra("home", true);
    // The result is set before finish so the calling activity receives RESULT_OK and the home
    // flag.
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}

/*
 * Click handler that starts BindCardActivity for a result under request code 0. CardEmailActivity
 * stays open underneath, and the outcome is delivered back to it.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class CardEmailAddClickListener implements android.view.View.OnClickListener {
  final CardEmailActivity activity;

  CardEmailAddClickListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity.context, BindCardActivity.class);
    activity.startActivityForResult(intent, 0);
  }
}

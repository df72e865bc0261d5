/*
 * Click handler that opens BindCardActivity from the CardActivity's context and then finishes the
 * CardActivity, so it is no longer on the back stack behind the bind screen.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class CardBindClickListener implements View.OnClickListener {
  final CardActivity activity;

  CardBindClickListener(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity.context, BindCardActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}

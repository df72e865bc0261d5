/*
 * Click handler that closes the CardActivity given to its constructor via finish, with no result
 * set.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class CardFinishClickListener implements View.OnClickListener {
  final CardActivity activity;

  CardFinishClickListener(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}

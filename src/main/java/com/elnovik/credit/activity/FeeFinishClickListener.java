/*
 * Click handler that closes the FeeActivity given to its constructor via finish, with no result
 * set.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class FeeFinishClickListener implements View.OnClickListener {
  final FeeActivity activity;

  FeeFinishClickListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}

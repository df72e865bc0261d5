/*
 * Click handler that ends the CaptureActivity given to its constructor by calling finish, leaving
 * any result unset.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class CaptureFinishClickListener implements View.OnClickListener {
  final CaptureActivity activity;

  CaptureFinishClickListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}

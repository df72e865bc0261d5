/*
 * Click handler that closes the AboutActivity passed to its constructor by calling finish on it,
 * with no result set.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class AboutFinishClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutFinishClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}

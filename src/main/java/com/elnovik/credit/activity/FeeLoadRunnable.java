/*
 * Runnable that calls FeeActivity.requestFeeDetails when run.
 */
package com.elnovik.credit.activity;

final class FeeLoadRunnable implements Runnable {
  final FeeActivity activity;

  FeeLoadRunnable(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.requestFeeDetails();
  }
}

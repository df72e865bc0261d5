/*
 * Runnable that calls FeeActivity.requestFeeDetails again when run, for use wherever a retry is
 * scheduled as a Runnable.
 */
package com.elnovik.credit.activity;

final class FeeRetryRunnable implements Runnable {
  final FeeActivity activity;

  FeeRetryRunnable(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.requestFeeDetails();
  }
}

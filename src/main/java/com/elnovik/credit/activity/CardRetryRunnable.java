/*
 * Runnable that calls CardActivity.requestCardDetails again when run, for use wherever a retry is
 * scheduled as a Runnable.
 */
package com.elnovik.credit.activity;

final class CardRetryRunnable implements Runnable {
  final CardActivity activity;

  CardRetryRunnable(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.requestCardDetails();
  }
}

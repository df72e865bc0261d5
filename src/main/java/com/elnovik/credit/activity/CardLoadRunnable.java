/*
 * A Runnable form of CardActivity.requestCardDetails, for code that schedules work as a Runnable.
 */
package com.elnovik.credit.activity;

final class CardLoadRunnable implements Runnable {
  final CardActivity activity;

  CardLoadRunnable(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.requestCardDetails();
  }
}

/*
 * Click handler that sets FeeActivity's loading bar text to the refresh_bank_card string and then
 * requests the fee details again.
 */
package com.elnovik.credit.activity;

import android.view.View;

import com.elnovik.credit.R;

final class FeeResetClickListener implements View.OnClickListener {
  final FeeActivity activity;

  FeeResetClickListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.loadingBar.setLoadingText(R.string.refresh_bank_card);
    activity.requestFeeDetails();
  }
}

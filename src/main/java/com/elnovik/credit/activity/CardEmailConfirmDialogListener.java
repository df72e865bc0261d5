/*
 * Dialog-button handler for CardEmailActivity that shows the loading view and then sends presenter
 * request 33 with a bundle holding the activity's email field.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class CardEmailConfirmDialogListener implements DialogClickListener {
  final CardEmailActivity activity;

  CardEmailConfirmDialogListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDialogClick(View v) {
    activity.showLoading();
    Bundle bundle = new Bundle();
    // activity.email is the field CardEmailItemLongClickListener fills on a long press; if nothing
    // set it, null goes in under key mail.
    bundle.putString("mail", activity.email);
    activity.presenter.request(33, bundle);
  }
}

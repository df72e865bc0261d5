/*
 * Dialog-button handler that shows the loading view and sends presenter request 35 with the
 * clicked view's tag bundle plus the account stored in activity.address.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class CardEmailTagDialogListener implements DialogClickListener {
  final CardEmailActivity activity;

  CardEmailTagDialogListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDialogClick(View v) {
    activity.showLoading();
    // The clicked view must carry a Bundle as its tag; the mail key is added to that same tag
    // object, not to a copy.
    Bundle bundle = (Bundle) v.getTag();
    bundle.putString("mail", activity.address);
    activity.presenter.request(35, bundle);
  }
}

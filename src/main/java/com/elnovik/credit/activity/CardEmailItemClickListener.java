/*
 * Routes a tap on CardEmailActivity's email list by the tapped entry's isInvalid state. A usable
 * entry opens CardActivity for a result under code 0, passing its emailAccount in the email extra.
 * An invalid entry instead stores the account in activity.address and opens the password dialog.
 * CardEmailTagDialogListener later reads that field.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnovik.credit.net.model.EmailItem;

final class CardEmailItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final CardEmailActivity activity;

  CardEmailItemClickListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes activity.emails directly, so the list shown must hold emails in the same
    // order.
    EmailItem email = activity.emails.get(position);
    if (!email.isInvalid()) {
      Intent intent = new Intent(activity.context, CardActivity.class);
      intent.putExtra("email", activity.emails.get(position).emailAccount);
      activity.startActivityForResult(intent, 0);
    } else {
      activity.address = email.emailAccount;
      CardEmailActivity.showPasswordDialog(activity);
    }
  }
}

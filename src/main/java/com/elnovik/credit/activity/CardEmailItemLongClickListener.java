/*
 * Long-press handler for CardEmailActivity's list that records the pressed entry's emailAccount in
 * activity.email and then opens the delete dialog.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;


final class CardEmailItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
  final CardEmailActivity activity;

  CardEmailItemLongClickListener(CardEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    activity.email = activity.emails.get(position).emailAccount;
    CardEmailActivity.showDeleteDialog(activity);
    // Returning true consumes the long press, so the item click handler does not also fire for it.
    return true;
  }
}

/*
 * Handles a pick in FeeActivity's popup by closing the popup and scrolling the main list to the
 * matching row.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;

final class FeeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final FeeActivity activity;

  FeeItemClickListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.popupWindow.dismiss();
    // The one-row offset skips the list's first row, so popup position 0 selects list row 1 and
    // position 4 selects row 5.
    activity.listView.setSelection(position + 1);
  }
}

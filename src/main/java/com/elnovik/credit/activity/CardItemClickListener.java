/*
 * Applies a time filter chosen in CardActivity's popup list. It stores the picked entry's time,
 * disables the filter button, hides the list and closes the popup. It then switches the loading
 * bar to LOADING and requests card details.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnovik.credit.view.LoadingState;

final class CardItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final CardActivity activity;

  CardItemClickListener(CardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes cardOptions directly; time is written before requestCardDetails, which runs
    // last.
    activity.time = activity.cardOptions.get(position).time;
    activity.filterButton.setEnabled(false);
    activity.listView.setVisibility(View.GONE);
    activity.popupWindow.dismiss();
    activity.loadingBar.setState(LoadingState.LOADING);
    activity.requestCardDetails();
  }
}

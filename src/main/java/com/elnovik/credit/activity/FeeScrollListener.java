/*
 * Fades FeeActivity's frameLayout on every scroll callback as the header view moves. The header's
 * on-screen top is compared with a range from 0 to the contentLayout height plus the status bar
 * height. Inside that range, alpha is top divided by that height. Above the screen top alpha is 0,
 * and below the range it is 1.
 */
package com.elnovik.credit.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.AbsListView;

import com.elnovik.credit.util.DeviceUtil;

final class FeeScrollListener implements android.widget.AbsListView.OnScrollListener {
  final FeeActivity activity;

  FeeScrollListener(FeeActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressLint({ "NewApi" })
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    int[] location = new int[2];
    activity.headerView.getLocationOnScreen(location);
    int top = location[1];
    int height = activity.contentLayout.getHeight() + DeviceUtil.getStatusBarHeight();
    // Example: with a height of 600, a header top of 150 gives alpha 0.25, a top of 600 gives 1,
    // and a top of -20 gives 0.
    if (top >= 0 && top <= height) {
      // setAlpha exists from API 11; on older devices every branch leaves the layout's alpha
      // unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        activity.frameLayout.setAlpha((float) top / (float) height);
      }
    } else if (top < 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        activity.frameLayout.setAlpha(0.0F);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      activity.frameLayout.setAlpha(1.0F);
    }
  }

  /**
   * Scroll state changes are ignored; all the work happens in onScroll.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {
  }
}

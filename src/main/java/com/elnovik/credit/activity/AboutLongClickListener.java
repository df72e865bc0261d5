/*
 * Long-click handler for AboutActivity that reads the channel string from DeviceUtil.getChannel
 * and shows it in a toast after a fixed label.
 */
package com.elnovik.credit.activity;

import android.view.View;

import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.ToastUtil;

final class AboutLongClickListener implements View.OnLongClickListener {
  final AboutActivity activity;

  AboutLongClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View v) {
    String channel = DeviceUtil.getChannel();
    ToastUtil.showToast("渠道号：" + channel);
    // Returning true marks the long press as consumed, so no ordinary click is delivered after it.
    return true;
  }
}

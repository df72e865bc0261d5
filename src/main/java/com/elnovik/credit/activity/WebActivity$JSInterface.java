package com.elnovik.credit.activity;

import android.webkit.JavascriptInterface;

public class WebActivity$JSInterface {
  final WebActivity activity;

  public WebActivity$JSInterface(WebActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void jump(String url) {
    if (url.equals("0")) {
      activity.jsBridge.login(1);
    } else if (url.equals("1")) {
      activity.jsBridge.login(2);
    } else if (url.equals("2")) {
      activity.jsBridge.login(3);
    }
  }
}

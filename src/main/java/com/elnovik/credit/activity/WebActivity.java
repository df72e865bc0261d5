/*
 * Hosts a WebView page given by the url extra, with an optional title extra, and lets the page's
 * script request native screens. Script calls JSInterface.jump with 0, 1 or 2. Each value maps to
 * a code from 1 to 3 that goes to LoginHelper.login, and loginHelper holds this activity as its
 * IndexListener. onIndexSelected maps the same codes to GetCreditGradeActivity, BindFeeActivity or
 * BindCardActivity, setting RESULT_OK first. onActivityResult forwards every result to loginHelper
 * without checking the request code.
 */
package com.elnovik.credit.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.IndexListener;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.view.LoadingBar;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" }) public class WebActivity
    extends BaseActivity implements IndexListener {
  private WebView webView;
  LoadingBar loadingBar;
  LoginHelper loginHelper;
  // These codes are shared by jump and onIndexSelected; changing one side alone breaks the
  // mapping.
  private final int typeGetCreditGrade = 1;
  private final int typeBindFee = 2;
  private final int typeBindCard = 3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_web);
    String title = getIntent().getStringExtra("title");
    if (!StringUtil.isEmpty(title)) {
      ((TextView) findViewById(R.id.title_tv)).setText(title);
    }
    loginHelper = new LoginHelper(context, this);
    findViewById(R.id.back_btn).setOnClickListener(new WebCloseClick(this));
    loadingBar = (LoadingBar) findViewById(R.id.web_loading_bar);
    webView = (WebView) findViewById(R.id.webview);
    webView.setWebViewClient(new WebPageFinishedClient(this));
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // Pages loaded here can call jump through the global object named JSInterface.
    webView.addJavascriptInterface(new JSInterface(this), "JSInterface");
    webView.loadUrl(getIntent().getStringExtra("url"));
  }

  @Override
  public final void onIndexSelected(int index) {
    switch (index) {
      case typeGetCreditGrade:
        // RESULT_OK is set before the new screen starts, and this activity stays open.
        setResult(RESULT_OK);
        startActivity(new Intent(context, GetCreditGradeActivity.class));
        break;
      case typeBindFee:
        setResult(RESULT_OK);
        startActivity(new Intent(context, BindFeeActivity.class));
        break;
      case typeBindCard:
        setResult(RESULT_OK);
        startActivity(new Intent(context, BindCardActivity.class));
        break;
      default:
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // super.onActivityResult is not called; every result goes only to loginHelper.
    loginHelper.onActivityResult(requestCode, resultCode);
  }

  static class JSInterface {
    final WebActivity activity;

    JSInterface(WebActivity activity) {
      this.activity = activity;
    }

    /**
     * Methods marked JavascriptInterface are called on a WebView background thread, not the UI
     * thread.
     */
    @JavascriptInterface
    public void jump(String target) {
      // Strings other than 0, 1 and 2 are ignored.
      if (target.equals("0")) {
        activity.loginHelper.login(activity.typeGetCreditGrade);
      } else if (target.equals("1")) {
        activity.loginHelper.login(activity.typeBindFee);
      } else if (target.equals("2")) {
        activity.loginHelper.login(activity.typeBindCard);
      }
    }
  }
}

/*
 * Shows the HTML string from the intent's data extra in a WebView, loaded as UTF-8 text/html, and
 * closes through the title bar's close button.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.elnovik.credit.R;

public class HtmlActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html);
		View closeButton = findViewById(R.id.main_title_close);
		closeButton.setOnClickListener(new HtmlCloseClick(this));
		String data = getIntent().getStringExtra("data");
		WebView webView = (WebView) findViewById(R.id.html_webview);
		webView.loadData(data, "text/html; charset=UTF-8", "");
	}
}

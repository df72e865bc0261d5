/*
 * Shows the about screen: a back control with a finish listener, a fixed title, a long-press
 * listener on the credit entry, and the app version placed into a formatted string.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.util.AppVersion;

public class AboutActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new AboutFinishClickListener(this));
		TextView titleView=(TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.about_app);
		
		View creditView = findViewById(R.id.about_credit);
		creditView.setOnLongClickListener(new AboutLongClickListener(this));
		TextView versionView=(TextView) findViewById(R.id.about_app_text);
		// getVersionName returns an empty string when the package lookup fails, so the label then
		// shows the template with no version.
		versionView.setText(getString(R.string.version_text, AppVersion.getVersionName()));
	}
}

/*
 * Shows the activity_protocol layout with the protocol title and a back control that finishes; no
 * data is loaded, so all content comes from the layout.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elnovik.credit.R;

public class ProtocolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title)).setText(R.string.protocol);
	}
}

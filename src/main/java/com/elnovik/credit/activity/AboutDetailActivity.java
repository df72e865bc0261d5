/*
 * Displays one detail entry whose subject and body arrive as the intent extras "title" and
 * "content", under a fixed title and a back control.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnovik.credit.R;

public class AboutDetailActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new AboutDetailCloseClick(this));
		TextView titleView=(TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.credit);
		
		TextView subject = (TextView) findViewById(R.id.credit_subject);
		// getStringExtra returns null for an absent extra, so the caller must supply both keys for
		// any text to appear.
		subject.setText(getIntent().getStringExtra("title"));
		TextView content = (TextView) findViewById(R.id.credit_content);
		content.setText(getIntent().getStringExtra("content"));
	}
}

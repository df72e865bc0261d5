/*
 * Shows the password-change screen as a one-page ViewPager holding a single ModifyPwdFragment,
 * with a fixed title and a back control that finishes the activity.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.FragmentsAdapter;
import com.elnovik.credit.activity.fragment.ModifyPwdFragment;

import java.util.ArrayList;

public class ModifyPwdActivity extends BaseFragmentActivity {

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title)).setText(R.string.modify_pwd);
		// FragmentsAdapter takes this list as given, so list order is page order; here there is
		// only page 0.
		fragments.add(new ModifyPwdFragment());
		FragmentsAdapter adapter = new FragmentsAdapter(fragments,
				getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
		// The off-screen limit equals the list size, so the pager keeps every page instead of
		// destroying and recreating it.
		viewPager.setOffscreenPageLimit(fragments.size());
	}
}

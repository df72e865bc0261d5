/*
 * Single-page screen that shows ModifyMobileFragment in a ViewPager through FragmentsAdapter,
 * under a title bar whose back button uses ModifyMobileCloseClick.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.FragmentsAdapter;
import com.elnovik.credit.activity.fragment.ModifyMobileFragment;

import java.util.ArrayList;

public class ModifyMobileActivity extends BaseFragmentActivity {
	private ViewPager 	pager;
	
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_mobile_activity);
		
		findViewById(R.id.button_back).setOnClickListener(new ModifyMobileCloseClick(this));
		
		TextView titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(R.string.title_modify_mobile);
		
		// The fragment is added before the adapter is built, since the adapter is handed this
		// list.
		fragments.add(new ModifyMobileFragment());
		FragmentsAdapter adapter = new FragmentsAdapter(fragments, getSupportFragmentManager());
		
		pager = (ViewPager) findViewById(R.id.pager_content);
		pager.setAdapter(adapter);
		// The limit equals the fragment count, 1 here, so the lone page is never destroyed by the
		// pager.
		pager.setOffscreenPageLimit(fragments.size());
	}
}

/*
 * Account management screen with two pages, change password and change mobile, shown in a
 * ViewPager fed by FragmentsAdapter. Two radio buttons carry checked-change listeners, and a
 * page-change listener watches the pager. All three listener classes are given this activity and
 * work on its package-visible fields; tabs holds a second pair of radio buttons indexed by page.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.FragmentsAdapter;
import com.elnovik.credit.activity.fragment.ModifyMobileFragment;
import com.elnovik.credit.activity.fragment.ModifyPwdFragment;

import java.util.ArrayList;

@Deprecated
public class ManagementActivity extends BaseFragmentActivity {
	RadioButton 	modifyPwdTab;
	RadioButton 	modifyMobileTab;

	ViewPager 		pager;

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Index 0 is the password tab and 1 the mobile tab, the same order as the fragments added
	 * below.
	 */
	RadioButton[] tabs = new RadioButton[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.management_activity);

		// 完善标题栏
		findViewById(R.id.button_back).setOnClickListener(new ManagementCloseClick(this));

		TextView titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(R.string.title_manage_accounts);

		tabs[0] = (RadioButton) findViewById(R.id.tab_modify_pwd);
		tabs[1] = (RadioButton) findViewById(R.id.tab_modify_mobiles);

		modifyPwdTab = (RadioButton) findViewById(R.id.button_modify_pwd);
		modifyPwdTab.setOnCheckedChangeListener(new ManagementCheckedListener(this));

		modifyMobileTab = (RadioButton) findViewById(R.id.button_modify_mobiles);
		modifyMobileTab.setOnCheckedChangeListener(new ManagementTabCheckListener(this));

		// The order sets the page positions: 0 is the password page and 1 the mobile page,
		// matching the tabs array.
		fragments.add(new ModifyPwdFragment());
		fragments.add(new ModifyMobileFragment());

		FragmentsAdapter adapter = new FragmentsAdapter(fragments, getSupportFragmentManager());

		pager = (ViewPager) findViewById(R.id.pager_content);
		pager.setAdapter(adapter);
		// The limit equals the fragment count, 2, so both pages stay created while switching and
		// keep what was typed in them.
		pager.setOffscreenPageLimit(fragments.size());
		pager.setOnPageChangeListener(new ManagementPageChangeListener(this));
	}
}

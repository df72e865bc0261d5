/*
 * Runs registration as two fragment pages in a MainViewPager, with one tab radio button per page.
 * goToNextStep moves one page ahead and checks the matching tab. resetToFirstStep clears both
 * forms and returns to the first page and tab. Both methods use viewPager and fragments, so they
 * rely on onCreate having run.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.FragmentsAdapter;
import com.elnovik.credit.activity.fragment.RegisterStepOneFragment;
import com.elnovik.credit.activity.fragment.RegisterStepTwoFragment;
import com.elnovik.credit.view.MainViewPager;

import java.util.ArrayList;

public class RegisterActivity extends BaseFragmentActivity {

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private MainViewPager viewPager;
	private RadioButton[] tabButtons = new RadioButton[2];

	/**
	 * Page and tab indices match; from page 0 it shows page 1 and checks tabButtons[1].
	 */
	public final void goToNextStep() {
		int currentItem = viewPager.getCurrentItem();
		viewPager.setCurrentItem(currentItem + 1);
		tabButtons[currentItem + 1].setChecked(true);
	}

	/**
	 * The casts rely on the order in which onCreate adds the fragments: index 0 is step one and
	 * index 1 is step two.
	 */
	public final void resetToFirstStep() {
		((RegisterStepOneFragment) fragments.get(0)).resetForm();
		((RegisterStepTwoFragment) fragments.get(1)).resetForm();
		viewPager.setCurrentItem(0);
		tabButtons[0].setChecked(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title)).setText(R.string.register);
		tabButtons[0] = (RadioButton) findViewById(R.id.tab_radio_1);
		tabButtons[1] = (RadioButton) findViewById(R.id.tab_radio_2);
		fragments.add(new RegisterStepOneFragment());
		fragments.add(new RegisterStepTwoFragment());
		FragmentsAdapter adapter = new FragmentsAdapter(fragments,
				getSupportFragmentManager());
		viewPager = (MainViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
		// A limit of 2 keeps both step pages retained by the pager.
		viewPager.setOffscreenPageLimit(fragments.size());
	}
}

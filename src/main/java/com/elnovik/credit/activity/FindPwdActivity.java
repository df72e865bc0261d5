/*
 * Runs a three-step flow of fragments in a pager, with three radio buttons marking the current
 * step. nextStep moves forward one page and, when it leaves the second step, hands that step's
 * questions to the third. resetSteps clears the first two forms and returns to the first page.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.FragmentsAdapter;
import com.elnovik.credit.activity.fragment.FindPwdStepOneFragment;
import com.elnovik.credit.activity.fragment.FindPwdStepThreeFragment;
import com.elnovik.credit.activity.fragment.FindPwdStepTwoFragment;
import com.elnovik.credit.net.model.SurveyQuestion;
import com.elnovik.credit.view.MainViewPager;

import java.util.ArrayList;

public class FindPwdActivity extends BaseFragmentActivity {

	private MainViewPager pager;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private RadioButton[] tabs = new RadioButton[3];

	public final void nextStep() {
		int currentPos = pager.getCurrentItem();
		// Must be called at page 0 or 1, because from page 2 tabs[3] is out of range. Example: at
		// page 1 the questions from fragment 1 reach fragment 2 before the move to page 2.
		if (currentPos == 1) {
			ArrayList<SurveyQuestion> questions = ((FindPwdStepTwoFragment) fragments.get(1)).getQuestions();
			((FindPwdStepThreeFragment)fragments.get(2)).setQuestions(questions);
		}
		pager.setCurrentItem(currentPos + 1);
		tabs[currentPos + 1].setChecked(true);
	}
	
	/**
	 * Only the first two forms are reset; the third fragment keeps its state.
	 */
	public final void resetSteps() {
		((FindPwdStepOneFragment) fragments.get(0)).resetForm();
		((FindPwdStepTwoFragment) fragments.get(1)).resetForm();
		pager.setCurrentItem(0);
		tabs[0].setChecked(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);
		View closeButton = findViewById(R.id.main_title_close);
		closeButton.setOnClickListener(new FindPwdCloseClick(this));
		TextView titleText = (TextView) this.findViewById(R.id.main_title2);
		titleText.setText(R.string.find_pwd_title);
		tabs[0] = (RadioButton) this.findViewById(R.id.find_pwd_step_one);
		tabs[1] = (RadioButton) this.findViewById(R.id.find_pwd_step_two);
		tabs[2] = (RadioButton) this.findViewById(R.id.find_pwd_step_three);
		fragments.add(new FindPwdStepOneFragment());
		fragments.add(new FindPwdStepTwoFragment());
		fragments.add(new FindPwdStepThreeFragment());
		FragmentsAdapter adapter = new FragmentsAdapter(fragments,
				this.getSupportFragmentManager());
		pager = (MainViewPager) this.findViewById(R.id.find_pwd_viewpager);
		pager.setAdapter(adapter);
		// A limit of 3 keeps every page alive, so the fragments reached through the list keep
		// their state while the user moves between steps.
		pager.setOffscreenPageLimit(fragments.size());
	}
}

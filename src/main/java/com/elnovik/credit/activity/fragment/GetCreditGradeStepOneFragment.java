/*
 * Intro screen for the credit-grade flow. Its start button hands off to
 * GetCreditGradeStepOneClickListener; it sends no requests of its own, and onResult adds nothing
 * beyond BaseFragment's session check.
 */
package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;
import android.widget.Button;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;

public class GetCreditGradeStepOneFragment extends BaseFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#getLayoutId()
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_get_credit_grade_one;
	}

	private Button startButton;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#onFragmentVisible()
	 */
	@Override
	protected final void onFragmentVisible() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#onResult(int, com.elnovik.credit.api.BaseResponse)
	 */
	@Override
	public final void onResult(int tag, BaseResponse response) {
		super.onResult(tag, response);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#initViews(android.view.LayoutInflater)
	 */
	@Override
	protected final void initViews(LayoutInflater inflater) {
		startButton = (Button) findView(R.id.start);
		// The button is bound only to attach this listener.
		startButton.setOnClickListener(new GetCreditGradeStepOneClickListener(this));
	}
}

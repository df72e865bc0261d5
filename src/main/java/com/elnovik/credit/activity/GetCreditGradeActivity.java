/*
 * Hosts one of two step fragments in main_container and picks the step from a stored preference on
 * creation.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.fragment.BaseFragment;
import com.elnovik.credit.activity.fragment.GetCreditGradeStepOneFragment;
import com.elnovik.credit.activity.fragment.GetCreditGradeStepTwoFragment;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.PrefsUtil;

public class GetCreditGradeActivity extends BaseFragmentActivity {

	/**
	 * Steps 1 and 2 replace the container's fragment; any other value begins a transaction but
	 * commits nothing, leaving the screen as it was.
	 */
	public final void showStep(int step) {
		BaseFragment fragment = null;
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		switch (step) {
		case 1:
			fragment = new GetCreditGradeStepOneFragment();
			break;
		case 2:
			fragment = new GetCreditGradeStepTwoFragment();
			break;
		default:
			break;
		}
		if (fragment != null) {
			transaction.replace(R.id.main_container, fragment);
			transaction.commit();
		}
	}

	@Override
	public final void onResult(int requestType, BaseResponse response) {
		super.onResult(requestType, response);
	}

	@Override
	public void onBackPressed() {
		// finish runs after the default back handling as well.
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_credit_grade);

		// The default of 16 applies when no value is stored, so a missing value also shows step 1;
		// any stored value other than 16 shows step 2.
		if (PrefsUtil.getInt("credit", "ce_shi_jin_du", 16) == 16) {
			showStep(1);
		} else {
			showStep(2);
		}

		View closeButton = findViewById(R.id.main_title_close);
		closeButton.setOnClickListener(new GetCreditGradeCloseClick(this));
		TextView titleText = (TextView) this.findViewById(R.id.main_title2);
		titleText.setText(R.string.get_credit_grade);
	}
}

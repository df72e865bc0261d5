/*
 * Shows the activity_score_and_limit layout with no views wired up and passes every request result
 * straight to the base class.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;

public class GetCardAndProLimitActivity extends BaseActivity {

	@Override
	public final void onResult(int requestType, BaseResponse response) {
		super.onResult(requestType, response);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_and_limit);
	}
}

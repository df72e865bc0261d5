/*
 * Both overrides only defer to BaseActivity, so this screen sets no layout and adds no behaviour
 * of its own.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;

import com.elnovik.credit.api.BaseResponse;

public class PromoteLimitActivity extends BaseActivity {

	@Override
	public final void onResult(int code, BaseResponse response) {
		super.onResult(code, response);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

/*
 * An activity shell that sets no layout and whose onResult only defers to the base re-login
 * handling.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;

import com.elnovik.credit.api.BaseResponse;

public class BankVertifyActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public final void onResult(int requestCode, BaseResponse response) {
		super.onResult(requestCode, response);
	}
}

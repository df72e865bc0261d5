/*
 * Collects an email, name and card number for a bank card binding, with a banner scaled to the
 * screen width. A successful request 34 opens CardActivity for a result and passes it the entered
 * email. When that screen returns, this one finishes and forwards RESULT_OK with its data, so the
 * outcome reaches whoever started this screen.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.ToastUtil;

public class BindCardActivity extends BaseActivity {

	EditText emailEdit;
	EditText nameEdit;
	EditText cardEdit;
	CheckBox agreeBox;
	
	private TextView agreementView;
	/**
	 * Request code for the CardActivity launch, checked again in onActivityResult.
	 */
	private final int cardRequestCode = 0;
	@Override
	public final void onResult(int requestCode, BaseResponse response) {
		super.onResult(requestCode, response);

		switch (requestCode) {
		case 34:
			if (response.code == 0) {
				Intent intent = new Intent(context, CardActivity.class);
				intent.putExtra("email", emailEdit.getText().toString());
				startActivityForResult(intent, cardRequestCode);
				ToastUtil.showToast(R.string.submit_success);
			} else {
				ToastUtil.showToast(response.msg);
			}
			// Runs on success and on failure, so a loading dialog shown before the request is
			// closed on either outcome.
			hideLoading();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == cardRequestCode) {
			if (resultCode == RESULT_OK)
				setResult(RESULT_OK, data);
			// Finishes even when CardActivity returns without RESULT_OK; in that case no result is
			// set here.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_card);
		
		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new BindCardFinishClickListener(this));
		View appBanner = findViewById(R.id.authorize_app);
		// Height keeps a 720:448 ratio, and multiplying before dividing avoids integer truncation
		// to zero; for example, width 1080 gives 1080*448/720 = 672.
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(), DeviceUtil.getScreenWidth()*448/720);
		appBanner.setLayoutParams(params);
		
		TextView titleView=(TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.bind_card);
		emailEdit = (EditText) findViewById(R.id.txt_email);
		emailEdit.addTextChangedListener(new BindCardEmailTextWatcher(this));
		nameEdit = (EditText) findViewById(R.id.txt_name);
		cardEdit = (EditText) findViewById(R.id.txt_card);
		View submitButton=findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new BindCardSubmitClickListener(
				this));
		agreeBox = (CheckBox) findViewById(R.id.checkBox1);
		agreementView = (TextView) findViewById(R.id.bank_list);
		agreementView.setOnClickListener(new BindCardProtocolClickListener(
				this));
	}
}

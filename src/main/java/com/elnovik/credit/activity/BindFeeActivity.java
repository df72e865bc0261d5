/*
 * Collects an email and a name for a payment binding and offers a dropdown of email suggestions
 * under the email field. Listeners on the email field, a hide button and the list are each given
 * this activity. setSuggestionsVisible shows or hides the list and records the state in
 * suggestVisible. A successful request 27 opens FeeActivity for a result with the entered email,
 * and when it returns this screen finishes, forwarding RESULT_OK and its data.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.ToastUtil;

import java.util.ArrayList;

public class BindFeeActivity extends BaseActivity {


	EditText emailEdit;
	EditText nameEdit;
	CheckBox agreeBox;
	ArrayList<SpannableString> suggestions;
	ListView suggestList;
	BindFeeSuggestionAdapter suggestAdapter;
	/**
	 * Tracks whether the dropdown is shown; it stays unchanged when a show or hide request arrives
	 * while there are no suggestions.
	 */
	boolean suggestVisible;
	private TextView agreementView;
	private final int feeRequestCode = 0;

	public BindFeeActivity() {
		// Created in the constructor, so the list is non-null from construction onward.
		suggestions = new ArrayList<SpannableString>();
		suggestVisible = false;
	}

	/**
	 * 显示或隐藏邮箱提示列表，列表为空时不做处理
	 */
	static void setSuggestionsVisible(BindFeeActivity activity, boolean visible) {
		if (activity.suggestions != null && !activity.suggestions.isEmpty()) {
			activity.suggestVisible = visible;
			if (visible) {
				Animation animation = AnimationUtils.loadAnimation(activity, 2130968576);
				activity.suggestList.setVisibility(View.VISIBLE);
				// Every show builds a fresh adapter over suggestions and binds it to the list.
				activity.suggestAdapter = new BindFeeSuggestionAdapter(activity, activity.context, activity.suggestions);
				activity.suggestList.setAdapter(activity.suggestAdapter);
				activity.suggestList.startAnimation(animation);
			} else {
				Animation animation = AnimationUtils.loadAnimation(activity, 2130968577);
				activity.suggestList.startAnimation(animation);
				activity.suggestList.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Instance shortcut for setSuggestionsVisible on this activity.
	 */
	void setSuggestVisible(boolean visible) {
		setSuggestionsVisible(this, visible);
	}

	@Override
	public final void onResult(int requestCode, BaseResponse response) {
		super.onResult(requestCode, response);

		switch (requestCode) {
		case 27:
			if (response.code == 0) {
				Intent it = new Intent(context, FeeActivity.class);
				it.putExtra("email", emailEdit.getText().toString());
				startActivityForResult(it, feeRequestCode);
				ToastUtil.showToast(R.string.submit_success);
			} else {
				ToastUtil.showToast(response.msg);
			}
			// Closes the loading dialog, if one was shown, whatever the outcome.
			hideLoading();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == feeRequestCode) {
			if (resultCode == RESULT_OK)
				setResult(RESULT_OK, data);
			// This screen finishes whenever FeeActivity returns, with or without RESULT_OK.
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_fee);
		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new BindFeeFinishClickListener(this));
		TextView titleView=(TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.bind_zfb);
		emailEdit = (EditText) findViewById(R.id.txt_email);
		emailEdit.addTextChangedListener(new BindFeeEmailTextWatcher(this));
		emailEdit.setOnFocusChangeListener(new BindFeeFocusChangeListener(this));
		View hideDropdownButton = findViewById(R.id.element_submit_t);
		hideDropdownButton.setOnClickListener(new BindFeeHideDropdownClickListener(this));
		suggestList = (ListView) findViewById(R.id.email_suggestions);
		// Raises the suggestion list above its siblings in z-order, so the dropdown is not drawn
		// behind the fields below it.
		suggestList.bringToFront();
		suggestList.setOnItemClickListener(new BindFeeSuggestionClickListener(this));
		nameEdit = (EditText) findViewById(R.id.txt_name);
		View submitButton = findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new BindFeeSubmitClickListener(this));
		agreeBox = (CheckBox) findViewById(R.id.checkBox1);
		agreementView = (TextView) findViewById(R.id.bank_list);
		agreementView.setOnClickListener(new BindFeeProtocolClickListener(this));
	}
}

/*
 * Second password-recovery step: the user fills two password fields and an SMS code, requests a
 * code as request 43, and submits as request 7. A sent code starts a countdown on the send button
 * through countdownTask, with countdownSeconds as its counter. A tag 7 success stores the returned
 * questions for getQuestions and then moves FindPwdActivity to its next step. A restart response
 * calls resetSteps instead.
 */
package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.FindPwdActivity;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.QuestionnaireResponse;
import com.elnovik.credit.net.model.SurveyQuestion;
import com.elnovik.credit.util.ToastUtil;

import java.util.ArrayList;

public class FindPwdStepTwoFragment extends BaseFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#getLayoutId()
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_find_pwd_two;
	}

	EditText newPwdInput;

	EditText confirmPwdInput;

	EditText smsCodeInput;

	TextView pwdHintLabel;

	Button sendCodeButton;

	private Button nextButton;

	private ArrayList<SurveyQuestion> questions;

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
		switch (tag) {
		case 43:
			if (response.code == 0) {
				// The label shows 60 at once, and countdownTask's first run follows
				// countdownInterval, which is 1000 ms.
				sendCodeButton.setText(getString(R.string.common_countdown, 60));
				sendCodeButton.postDelayed(countdownTask, countdownInterval);
				ToastUtil.showToast(R.string.common_send_success);
			} else {
				// Enabling the button again lets the user retry after a failed send.
				sendCodeButton.setEnabled(true);
				ToastUtil.showToast(R.string.common_send_failure);
			}
			// Tag 43 does not call hideLoading, unlike tag 7, which hides the dialog on either
			// outcome.
			break;
		case 7:
			if (response.code == 0) {
				// The cast assumes a tag 7 success is a QuestionnaireResponse; the questions are
				// stored before nextStep so they are in place when the activity moves on.
				questions = ((QuestionnaireResponse) response).questions;
				((FindPwdActivity) getActivity()).nextStep();
			} else {
				if (response.isRestart()) {
					((FindPwdActivity) getActivity()).resetSteps();
				}
				ToastUtil.showToast(response.msg);
			}
			hideLoading();
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#initViews(android.view.LayoutInflater)
	 */
	@Override
	protected final void initViews(LayoutInflater inflater) {
		// newPwdInput binds the mobile view, confirmPwdInput the sms_code view, smsCodeInput the
		// code view and pwdHintLabel the countdown_text view.
		newPwdInput = (EditText) findView(R.id.mobile);
		newPwdInput.setOnFocusChangeListener(new FindPwdStepTwoFocusListener(this));
		pwdHintLabel = (TextView) findView(R.id.countdown_text);
		confirmPwdInput = (EditText) findView(R.id.sms_code);
		smsCodeInput = (EditText) findView(R.id.code);
		sendCodeButton = (Button) findView(R.id.send_code);
		sendCodeButton.setOnClickListener(new FindPwdStepTwoSendCodeListener(this));
		nextButton = (Button) findView(R.id.reset);
		nextButton.setOnClickListener(new FindPwdStepTwoSubmitListener(this));
	}

	// count down task
	final Runnable countdownTask = new FindPwdStepTwoCountdown(this);

	public final void resetForm() {
		// Clears the two password fields but leaves the SMS code and any running countdown as they
		// are.
		newPwdInput.requestFocus();
		newPwdInput.setText("");
		confirmPwdInput.setText("");
	}

	/**
	 * Counter for countdownTask; it starts at 60 to match the first label.
	 */
	int countdownSeconds = 60;

	private final int countdownInterval = 1000;

	public final ArrayList<SurveyQuestion> getQuestions() {
		return questions;
	}
}

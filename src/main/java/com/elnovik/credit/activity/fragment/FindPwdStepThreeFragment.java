/*
 * Last password-recovery step: it shows security questions, sends the tapped answer as request 8,
 * and reports the outcome. A success shows a TipDialog with the server message, or a default reset
 * text when the message is empty, and the dialog's button goes to FindPwdStepThreeClickListener. A
 * failure shows the message and, when the response asks for a restart, calls resetSteps on
 * FindPwdActivity.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.FindPwdActivity;
import com.elnovik.credit.activity.adapter.CouponListAdapter;
import com.elnovik.credit.activity.dialog.TipDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.SurveyQuestion;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class FindPwdStepThreeFragment extends BaseQuestionFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseQuestionFragment#onViewClick(android.view.View)
	 */
	@Override
	public final void onViewClick(View view) {
		// The answer travels in the tapped view's tag, which must hold a String or the cast fails.
		String answer = (String) view.getTag();
		showLoading();
		Bundle bundle = new Bundle();
		bundle.putString("answer", answer);
		presenter.request(8, bundle);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseQuestionFragment#onResult(int, com.elnovik.credit.api.BaseResponse)
	 */
	@Override
	public final void onResult(int tag, BaseResponse response) {
		super.onResult(tag, response);
		switch (tag) {
		case 8:
			if (response.code == 0) {
				TipDialog tipDialog = new TipDialog(context, new FindPwdStepThreeClickListener(this));
				tipDialog.showTip(!StringUtil.isEmpty(response.msg) ? response.msg : getString(R.string.result_password_reset));
				tipDialog.show();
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

	public final void setQuestions(ArrayList<SurveyQuestion> questions) {
		// A null or empty list changes nothing: the previous adapter and the loading bar's state
		// stay as they were.
		if (questions != null && questions.size() > 0) {
			questionAdapter = new CouponListAdapter(context, questions, this);
			questionList.setAdapter(questionAdapter);
			loadingBar.setState(LoadingState.SUCCESS);
		}
	}
}

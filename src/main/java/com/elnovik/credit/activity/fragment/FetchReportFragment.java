/*
 * Screen where the user enters a code and submits it to fetch a report; the submit button and four
 * link buttons each hand off to a click listener bound to this fragment. The submit result returns
 * in onResult under tag 15. On success it clears stored auth and query state, cancels the reminder
 * alarm, opens ReportActivity with the response, and finishes the host with RESULT_OK. On failure
 * it shows the server message, and both outcomes hide the loading dialog.
 */
package com.elnovik.credit.activity.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import com.elnovik.credit.MainApplication;
import com.elnovik.credit.R;
import com.elnovik.credit.activity.ReportActivity;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.receiver.RemindReceiver;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.ToastUtil;

public class FetchReportFragment extends BaseFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#getLayoutId()
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_fetch_report;
	}

	EditText verifyCodeInput;

	private Button submitButton;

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
		case 15:
			if (response.code == 0) {
				// On success, auth state and query status are reset to 0, the reminder alarm is
				// cancelled, and the report is opened.
				LoginHelper.setAuthState(0);
				LoginHelper.setQueryStatus(0);
				AlarmManager alarmManager = (AlarmManager) MainApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent(MainApplication.getInstance(), RemindReceiver.class);
				intent.putExtra("id", 12345);
				// The cancel matches the scheduled alarm only if the PendingIntent is equal: same
				// request code 12345 and an intent to RemindReceiver that compares equal; extras
				// such as "id" play no part in that comparison.
				alarmManager.cancel(PendingIntent.getBroadcast(MainApplication.getInstance(), 12345, intent, 0));
				intent = new Intent(context, ReportActivity.class);
				intent.putExtra("type", 0);
				// The cast assumes a tag 15 success is a ReportDetailResponse; putExtra accepts it
				// only as a Serializable or Parcelable.
				intent.putExtra("report", (ReportDetailResponse) response);
				startActivity(intent);
				// setResult must come before finish for the caller to receive RESULT_OK.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			} else {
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
		verifyCodeInput = (EditText) findView(R.id.pwd);
		submitButton = (Button) findView(R.id.submit);
		submitButton.setOnClickListener(new FetchReportClickListener(this));
		findView(R.id.forget_pwd).setOnClickListener(new OpenQueryReportClickListener(this));
		findView(R.id.exist_report).setOnClickListener(new OpenReportClickListener(this));
		findView(R.id.refresh).setOnClickListener(new QueryReportRefreshClickListener(this));
		findView(R.id.credit_history).setOnClickListener(new OpenHistoryClickListener(this));
	}

	public final void clearInput() {
		verifyCodeInput.setText("");
	}
}

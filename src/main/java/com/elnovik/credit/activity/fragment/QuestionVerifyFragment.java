/*
 * Question step of the report-query flow. It loads the question list with request 25 the first
 * time the fragment is visible and sends a tapped answer, read from the view's tag, with request
 * 13. Reply 25 fills the list through a CouponListAdapter and sets the loading bar to success or
 * fail. A successful reply 13 marks the user logged in with auth state 1, sets a one-time wake-up
 * alarm for RemindReceiver a day later and advances the QueryReportActivity. A restart reply
 * reloads the questions.
 */
package com.elnovik.credit.activity.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.MainApplication;
import com.elnovik.credit.activity.QueryReportActivity;
import com.elnovik.credit.activity.adapter.CouponListAdapter;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.SurveyQuestion;
import com.elnovik.credit.net.model.SurveyResponse;
import com.elnovik.credit.receiver.RemindReceiver;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class QuestionVerifyFragment extends BaseQuestionFragment {
    /**
     * Only set true when request 25 is actually sent, so the first load happens once per instance
     * however often visibility is reported.
     */
    private boolean requested;

    @Override
    public void onViewClick(View view) {
        // Each answer view must carry its answer as a String tag. Any other tag type throws
        // ClassCastException.
        String answer = (String) view.getTag();
        showLoading();

        Bundle bundle = new Bundle();
        bundle.putString("answer", answer);
        presenter.request(13, bundle);
    }


    @Override
    protected void onQuestionReset() {
        // Reached from RetryClickListener. Unlike refreshQuestions, it leaves the list and the
        // loading bar as they are.
        presenter.request(25);
    }


    @Override
    public void onResult(int requestCode, BaseResponse response) {
        super.onResult(requestCode, response);
        switch (requestCode) {
            case 25:
                if (response.code == 0) {
                    ArrayList<SurveyQuestion> questions = ((SurveyResponse) response).questions;
                    // A successful reply with no questions still sets the bar to success but
                    // leaves the list's visibility unchanged.
                    if (questions != null && questions.size() > 0) {
                        questionAdapter = new CouponListAdapter(context, questions,
                                                                this);
                        questionList.setAdapter(questionAdapter);
                        questionList.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setState(LoadingState.SUCCESS);
                } else {
                    loadingBar.setState(LoadingState.FAIL);
                    ToastUtil.showToast(response.msg);
                }
                break;
            case 13:
                if (response.code == 0) {
                    LoginHelper.setLoggedIn(true);
                    LoginHelper.setAuthState(1);
                    // schedule a reminder one day from now
                    long triggerAtMillis = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
                    // RTC_WAKEUP lets the alarm wake the device when it fires, one day after this
                    // reply.
                    AlarmManager alarmManager = (AlarmManager) MainApplication.getInstance().
                            getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(MainApplication.getInstance(),
                            RemindReceiver.class);
                    // 12345 is used both as the extra and as the PendingIntent request code. With
                    // flags 0, a later success gets back the same PendingIntent, so set() replaces
                    // the pending alarm instead of adding a second one.
                    intent.putExtra("id", 12345);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis,
                            PendingIntent.getBroadcast(MainApplication.getInstance(), 12345,
                                    intent, 0));
                    ((QueryReportActivity) getActivity()).goToNextStep();
                } else {
                    // A restart reply hides the list and sets the bar to loading before the server
                    // message is shown.
                    if (response.isRestart()) {
                        refreshQuestions();
                    }
                    ToastUtil.showToast(response.msg);
                }
                // Loading is hidden for request 13 on both outcomes, after goToNextStep on
                // success.
                hideLoading();
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
        // When the presenter is still null, requested stays false, so the request is sent on a
        // later call such as the one from onViewCreated.
        if(!requested && presenter != null) {
            requested = true;
            presenter.request(25);
        }
    }


    /**
     * The pager makes its first page visible before the page is created, when there is no presenter
     * yet; the questions are asked for here then.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    /**
     * Hides the list and sets the bar to loading before asking again, so the reply to request 25
     * is what shows them again.
     */
    public void refreshQuestions() {
        questionList.setVisibility(View.GONE);
        loadingBar.setState(LoadingState.LOADING);
        presenter.request(25);
    }
}

/*
 * Shows a credit score with a round progress bar and a scrollable summary. The score is fetched as
 * request 42 or read back from values saved through PrefsUtil. A saved progress value marks the
 * state: 16 on the first visit, 17 once a fetch has started, and 18 after a code 0 result has
 * stored the score, summary and result. With 18 stored, a later visit without network can show the
 * saved values. The display is driven by messages 1, 2 and 3 sent to progressHandler, a
 * GetCreditGradeStepTwoHandler built on this fragment; message 2 is queued one second after score,
 * summary and result are filled.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.FicoResponse;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.PrefsUtil;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.RoundProgressBar;

public class GetCreditGradeStepTwoFragment extends BaseFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#getLayoutId()
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_get_credit_grade_two;
	}

	TextView scoreText;

	RoundProgressBar progressBar;

	TextView summaryText;

	int score;

	String summary;

	String result;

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
		case 42:
			// Comes first so every outcome, including code 1 and failures, closes the dialog.
			hideLoading();
			// Code 1 reuses the stored score, summary and result. Code 0 is cast to FicoResponse,
			// and ficoTotal must be a decimal integer string. A failure shows its message.
			if (response.code == 1) {
				score = PrefsUtil.getInt("credit", "ce_shi_fen_shu", 0);
				summary = PrefsUtil.getString("credit", "ce_shi_zong_jie", "");
				result = PrefsUtil.getString("credit", "ce_shi_jie_guo", "");
				progressHandler.sendEmptyMessageDelayed(2, 1000L);
			} else if (response.code == 0) {
				FicoResponse ficoResponse = (FicoResponse) response;
				score = Integer.parseInt(ficoResponse.ficoTotal);
				PrefsUtil.putInt("ce_shi_fen_shu", score);
				summary = ficoResponse.ficoLevelDes;
				PrefsUtil.putString("ce_shi_zong_jie", summary);
				// Writing 18 marks a completed fetch; on a later visit without network, initViews
				// then shows the saved values instead of requesting.
				PrefsUtil.putInt("ce_shi_jin_du", 18);
				result = ficoResponse.ficoLevel;
				PrefsUtil.putString("ce_shi_jie_guo", result);
				progressHandler.sendEmptyMessageDelayed(2, 1000L);
			} else {
				ToastUtil.showToast(response.msg);
			}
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
		scoreText = (TextView) findView(R.id.score);
		progressBar = (RoundProgressBar) findView(R.id.progressBar);
		summaryText = (TextView) findView(R.id.summary);
		summaryText.requestFocus();
		summaryText.setMovementMethod(ScrollingMovementMethod.getInstance());
		// The bar starts from 0 before any handler message arrives.
		setProgress(0);
		progressBar.resetMaxProgress();
		// A missing key gives 16, the first-visit state.
		savedProgress = PrefsUtil.getInt("credit", "ce_shi_jin_du", 16);
		// 16 and 17 both fetch, and 16 first stores 17 to mark the attempt; 18 fetches when online
		// and otherwise shows the saved values. Any other stored value sends neither message 3 nor
		// a request.
		if (savedProgress == 16) {
			PrefsUtil.putInt("ce_shi_jin_du", 17);
			progressHandler.sendEmptyMessage(3);
			if (DeviceUtil.isNetworkAvailable()) {
				presenter.request(42);
				showLoadingDialog(R.string.fetch_set_questionnaire);
			} else {
				ToastUtil.showToast("请检查网络！");
			}
		} else if (savedProgress == 17) {
			progressHandler.sendEmptyMessage(3);
			if (DeviceUtil.isNetworkAvailable()) {
				presenter.request(42);
				showLoadingDialog(R.string.fetch_set_questionnaire);
			} else {
				ToastUtil.showToast("请检查网络！");
			}
		} else if (savedProgress == 18) {
			progressHandler.sendEmptyMessage(3);
			if (DeviceUtil.isNetworkAvailable()) {
				presenter.request(42);
				showLoadingDialog(R.string.fetch_set_questionnaire);
			} else {
				score = PrefsUtil.getInt("credit", "ce_shi_fen_shu", 0);
				summary = PrefsUtil.getString("credit", "ce_shi_zong_jie", "");
				result = PrefsUtil.getString("credit", "ce_shi_jie_guo", "");
				progressHandler.sendEmptyMessageDelayed(2, 1000L);
			}
		}
	}

	/**
	 * Created at construction, before onCreate, so it exists by the time initViews sends to it.
	 */
	Handler progressHandler = new GetCreditGradeStepTwoHandler(this);
	
	private int savedProgress;

	public final void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	int hintIndex = 0;

	int animatedScore = 0;

	@Override
	public void onPause() {
		super.onPause();
		// Pending messages 1, 2 and 3 are dropped on pause, so no queued step runs after the
		// fragment leaves the foreground; onResume starts them again.
		progressHandler.removeMessages(2);
		progressHandler.removeMessages(3);
		progressHandler.removeMessages(1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// What onPause dropped starts again: the hints while they show, and the bar once a score
		// is known.
		if (summaryText.getVisibility() == View.VISIBLE && !progressHandler.hasMessages(3)) {
			progressHandler.sendEmptyMessage(3);
		}
		// result stays null until onResult or the offline path fills it; a stored value of ""
		// still counts as known.
		if (result != null && !progressHandler.hasMessages(2)) {
			progressHandler.sendEmptyMessage(2);
		}
	}
}

/*
 * Runs the report query as four fragment pages in a MainViewPager with two tab radio buttons. The
 * starting page comes from the intent's status extra. When that extra is absent, it comes from
 * request 14, whose status is saved through LoginHelper before the pages are built. goToNextStep
 * and resetToFirstStep move between pages and need setupFragments to have run first, since it
 * assigns viewPager and fills fragments.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.FragmentsAdapter;
import com.elnovik.credit.activity.fragment.FetchReportFragment;
import com.elnovik.credit.activity.fragment.ProcessingFragment;
import com.elnovik.credit.activity.fragment.QuestionVerifyFragment;
import com.elnovik.credit.activity.fragment.VerifyFailFragment;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.StatusResponse;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;
import com.elnovik.credit.view.MainViewPager;

import java.util.ArrayList;

public class QueryReportActivity extends BaseFragmentActivity {

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private MainViewPager viewPager;
	private RadioButton[] tabButtons = new RadioButton[2];
	private LoadingBar loadingBar;
	private boolean fromUpdate = false;

	/**
	 * Page order is fixed: 0 QuestionVerifyFragment, 1 ProcessingFragment, 2 FetchReportFragment,
	 * 3 VerifyFailFragment.
	 */
	private void setupFragments(int status) {
		fragments.add(new QuestionVerifyFragment());
		fragments.add(new ProcessingFragment());
		fragments.add(new FetchReportFragment());
		fragments.add(new VerifyFailFragment());
		FragmentsAdapter adapter = new FragmentsAdapter(fragments,
				getSupportFragmentManager());
		viewPager = (MainViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(fragments.size());
		// A non-zero status is used directly as the page index; for example, status 2 opens
		// FetchReportFragment.
		if (status != 0) {
			viewPager.setCurrentItem(status);
		} else {
			// Status 0 opens page 0 in update mode or when LoginHelper.isAuthPassed is false, and
			// page 3 otherwise.
			if (fromUpdate || !LoginHelper.isAuthPassed()) {
				viewPager.setCurrentItem(0);
			} else {
				viewPager.setCurrentItem(3);
			}
		}
		viewPager.setVisibility(View.VISIBLE);
		// The tab follows the status, not the page: status 0 checks tab 0 even when page 3 is
		// shown, and any other status checks tab 1.
		tabButtons[status == 0 ? 0 : 1].setChecked(true);
	}

	/**
	 * Advances one page and checks tabButtons at the new page index.
	 */
	public final void goToNextStep() {
		int currentItem = viewPager.getCurrentItem();
		viewPager.setCurrentItem(currentItem + 1);
		tabButtons[currentItem + 1].setChecked(true);
	}

	/**
	 * The casts depend on the order in which setupFragments adds the fragments: index 0 is the
	 * question page and index 2 the fetch page.
	 */
	public final void resetToFirstStep() {
		((QuestionVerifyFragment) fragments.get(0)).refreshQuestions();
		((FetchReportFragment) fragments.get(2)).clearInput();
		viewPager.setCurrentItem(0);
		tabButtons[0].setChecked(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_report);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title))
				.setText(R.string.query_report);
		tabButtons[0] = (RadioButton) findViewById(R.id.tab_radio_1);
		tabButtons[1] = (RadioButton) findViewById(R.id.tab_radio_2);
		loadingBar = (LoadingBar) findViewById(R.id.bar_loading);
		loadingBar.setReloadClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.request(14);
			}
		});
		fromUpdate = getIntent().getBooleanExtra("update", false);
		// -1 means no status was passed, which triggers request 14; PreviewActivity and
		// ReportActivity pass 0 when starting a new query.
		int status = getIntent().getIntExtra("status", -1);
		if (status == -1) {
			presenter.request(14);
		} else {
			setupFragments(status);
			loadingBar.setState(LoadingState.SUCCESS);
		}
	}

	@Override
	public final void onResult(int code, BaseResponse response) {
		super.onResult(code, response);
		switch (code) {
		case 14:
			if (response.code == 0) {
				int status = ((StatusResponse) response).status;
				LoginHelper.setQueryStatus(status);
				setupFragments(status);
				loadingBar.setState(LoadingState.SUCCESS);
			} else {
				loadingBar.setState(LoadingState.FAIL);
				ToastUtil.showToast(response.msg);
			}
			break;
		default:
			break;
		}
	}
}

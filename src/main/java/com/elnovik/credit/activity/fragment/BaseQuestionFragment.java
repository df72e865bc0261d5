/*
 * Lays out a question list with a header row and a LoadingBar whose reload button is wired to a
 * RetryClickListener. Subclasses supply the questions and handle answer taps through
 * ViewClickListener. The layout and view binding are final here, while onFragmentVisible and
 * onQuestionReset default to doing nothing.
 */
package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.CouponListAdapter;
import com.elnovik.credit.listener.ViewClickListener;
import com.elnovik.credit.view.LoadingBar;

/**
 * Base fragment showing a list of questions below a header, with a loading bar.
 */
public abstract class BaseQuestionFragment extends BaseFragment implements ViewClickListener {

	protected ListView questionList;

	protected View headerView;

	protected LoadingBar loadingBar;

	protected CouponListAdapter questionAdapter;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#initViews(android.view.LayoutInflater)
	 */
	@Override
	protected final void initViews(LayoutInflater inflater) {
		// The header is inflated with a null parent, so its root layout params are dropped. It is
		// added before any adapter is set, which older ListView versions require.
		headerView = inflater.inflate(R.layout.list_header, null);
		questionList = (ListView) findView(R.id.result_list);
		questionList.addHeaderView(headerView);
		loadingBar = (LoadingBar) findView(R.id.loading_bar);
		loadingBar.setReloadClickListener(new RetryClickListener(this));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#getLayoutId()
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnovik.credit.activity.fragment.BaseFragment#onFragmentVisible()
	 */
	@Override
	protected void onFragmentVisible() {
	}

	protected void onQuestionReset() {
	}
}

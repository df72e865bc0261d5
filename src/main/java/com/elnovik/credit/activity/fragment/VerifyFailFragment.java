/*
 * Screen shown after a failed verification, with two buttons. One opens a new QueryReportActivity
 * through VerifyFailQueryClickListener, and the other opens the stored report through
 * VerifyFailReportClickListener.
 */
package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;

import com.elnovik.credit.R;

public class VerifyFailFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_verify_fail;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        findView(R.id.bt_account_search).setOnClickListener(new VerifyFailQueryClickListener(this));
        findView(R.id.bt_view_report).setOnClickListener(new VerifyFailReportClickListener(this));
    }

    @Override
    protected void onFragmentVisible() {
    }
}

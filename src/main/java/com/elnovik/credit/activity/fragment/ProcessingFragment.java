package com.elnovik.credit.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.elnovik.credit.R;
import com.elnovik.credit.util.LoginHelper;

public class ProcessingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_verify_processing;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        ((Button) findView(2131099805))
                .setVisibility(LoginHelper.hasReportId() ? View.VISIBLE : View.GONE);
        // The same view is looked up twice. It is visible only when a report id is stored, but its
        // click listener is attached either way.
        findView(2131099805).setOnClickListener(new ProcessingReportClickListener(this));
    }

    @Override
    protected void onFragmentVisible() {
    }
}

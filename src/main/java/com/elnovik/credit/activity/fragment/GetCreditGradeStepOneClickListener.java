package com.elnovik.credit.activity.fragment;

import android.view.View;

import com.elnovik.credit.activity.GetCreditGradeActivity;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.ToastUtil;

/**
 * Goes to next step if a report id is stored, or shows hints.
 */
final class GetCreditGradeStepOneClickListener implements View.OnClickListener {

    final GetCreditGradeStepOneFragment fragment;

    GetCreditGradeStepOneClickListener(GetCreditGradeStepOneFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {

        // A stored report id takes priority. Only without one does the auth state choose which of
        // the two hints is shown.
        if (LoginHelper.hasReportId()) {
            ((GetCreditGradeActivity) this.fragment.getActivity()).showStep(2);
        } else if (LoginHelper.isAuthPassed()) {
            ToastUtil.show(2131296517);
        } else {
            ToastUtil.show(2131296516);
        }
    }
}

package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

final class QueryHistoryAuthClick implements View.OnClickListener {

    final QueryHistoryActivity activity;

    QueryHistoryAuthClick(QueryHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Authentication needs a stored report id, then an avatar URL (its toast asks for a bound
        // mobile number). The report id is checked first, and each missing step gets its own toast.
        if (LoginHelper.hasReportId()) {
            if (StringUtil.isEmpty(LoginHelper.getAvatarUrl())) {
                ToastUtil.showToast(R.string.toast_needs_bind_mobile);
            } else {
                Intent intent = new Intent(activity.context, AuthActivity.class);
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.showToast(R.string.toast_needs_login);
        }
    }
}

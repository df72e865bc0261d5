/*
 * Click handler that sets the "dot" preference to false and opens QueryHistoryActivity from the
 * fragment's context. The current activity stays open.
 */
package com.elnovik.credit.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.activity.QueryHistoryActivity;
import com.elnovik.credit.util.PrefsUtil;

final class OpenHistoryClickListener implements View.OnClickListener {
    final FetchReportFragment fragment;

    OpenHistoryClickListener(FetchReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Written as false on every click, even when it is false already.
        PrefsUtil.putBoolean("dot", false);
        Intent intent = new Intent(fragment.context, QueryHistoryActivity.class);
        fragment.startActivity(intent);
    }
}

/*
 * Click handler that asks a BaseQuestionFragment to reset its questions through onQuestionReset,
 * which QuestionVerifyFragment answers with request 25.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BaseQuestionFragment fragment;

    RetryClickListener(BaseQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onQuestionReset();
    }
}

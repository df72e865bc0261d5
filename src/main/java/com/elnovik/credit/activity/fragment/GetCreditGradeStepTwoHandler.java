/*
 * Drives the score screen from three message codes on the fragment's progressHandler: 2 steps the
 * displayed score, 3 rotates hint texts every 3 s, and 1 ends the rotation and shows the summary.
 * Code 2 reschedules itself every 10 ms until the score is reached, then posts 1.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Animates the score progress and cycles the hint texts.
 */
final class GetCreditGradeStepTwoHandler extends Handler {

    final GetCreditGradeStepTwoFragment fragment;

    GetCreditGradeStepTwoHandler(GetCreditGradeStepTwoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void dispatchMessage(Message message) {

        // super runs first, so any normal handleMessage or callback handling happens before the
        // codes below.
        super.dispatchMessage(message);

        if (message.what == 2) {
            if (this.fragment.animatedScore < this.fragment.score) {
                // Steps of 5 can overshoot: with a score of 72, 70 becomes 75 and is clamped back
                // to 72 below.
                this.fragment.animatedScore = this.fragment.animatedScore + 5;
                this.fragment.progressHandler.sendEmptyMessageDelayed(2, 10);
            } else {
                this.fragment.progressHandler.sendEmptyMessageDelayed(1, 10);
            }

            if (this.fragment.animatedScore >= this.fragment.score) {
                this.fragment.animatedScore = this.fragment.score;
                this.fragment.progressBar.stopAnimation();
                this.fragment.progressBar.setResult(this.fragment.result);
            }
            this.fragment.setProgress(this.fragment.animatedScore);
        } else if (message.what == 3) {
            this.fragment.hintIndex++;
            String[] progressContent = this.fragment.getResources().getStringArray(2131361794);//获取数组的内容
            // Wraps the index to 0 once it reaches the array length, so with four hints index 3
            // goes to 4 and wraps to 0.
            if (this.fragment.hintIndex == progressContent.length) {
                this.fragment.hintIndex = 0;
            }
            this.fragment.summaryText.setText(progressContent[this.fragment.hintIndex]);
            this.fragment.progressHandler.sendEmptyMessageDelayed(3, 3000);
        } else if (message.what == 1) {
            // Removing the pending 3 messages stops the rotation, which would otherwise keep
            // rescheduling itself.
            this.fragment.progressHandler.removeMessages(3);
            this.fragment.summaryText.setVisibility(View.INVISIBLE);
            this.fragment.scoreText.setText(this.fragment.summary);
        }
    }
}

/*
 * Steps the send-code button's countdown once a second, showing 等待(n) and reposting the fragment's
 * countdownTask while more than one second is left.
 */
package com.elnovik.credit.activity.fragment;

import android.annotation.SuppressLint;

final class RegisterStepTwoCountdown implements Runnable {

    final RegisterStepTwoFragment fragment;

    RegisterStepTwoCountdown(RegisterStepTwoFragment fragment) {

        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void run() {

        // With the count at 60 the ticks show 59 to 1; the tick that sees 1 sets it back to 60 for
        // the next round, re-enables the button and restores its resource text.
        if (this.fragment.countdownSeconds > 1) {
            this.fragment.countdownSeconds--;
            this.fragment.sendCodeButton.setText("等待(" + this.fragment.countdownSeconds + ")");
            this.fragment.sendCodeButton.postDelayed(this.fragment.countdownTask, 1000);
        } else {
            this.fragment.countdownSeconds = 60;
            this.fragment.sendCodeButton.setEnabled(true);
            this.fragment.sendCodeButton.setText(2131296270);
        }
    }
}

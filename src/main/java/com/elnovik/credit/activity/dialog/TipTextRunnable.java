/*
 * Delayed task that writes the given text into the tip dialog's message view.
 */
package com.elnovik.credit.activity.dialog;

final class TipTextRunnable implements Runnable {

	private final String text;

	final TipDialog tipDialog;

	TipTextRunnable(TipDialog dialog, String text) {
		this.tipDialog = dialog;
		this.text = text;
	}

	@Override
	public final void run() {
		this.tipDialog.messageView.setText(this.text);
	}
}

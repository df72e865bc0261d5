/*
 * When run, moves the init screen on by calling openNextScreen on InitActivity.
 */
package com.elnovik.credit.activity;

final class InitRunnable implements Runnable {
	
	final InitActivity activity;
	
	InitRunnable(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openNextScreen();
	}
}

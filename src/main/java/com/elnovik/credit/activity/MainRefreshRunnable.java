/*
 * When run, calls the main controller's login method with no target id.
 */
package com.elnovik.credit.activity;

final class MainRefreshRunnable implements Runnable {

	final MainActivity activity;
	
	MainRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.controller.login();
	}
}

/*
 * Leaves the intro when clicked: it starts MainActivity from the intro activity's context, then
 * closes the intro.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class IntroEnterClick implements OnClickListener {

	final IntroActivity activity;
	
	IntroEnterClick(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivity(intent);
		// Finishing after the start removes the intro from the back stack, so Back on the main
		// screen does not return here.
		activity.finish();
	}
}

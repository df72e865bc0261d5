/*
 * Opens the history list when the email input is touched while the list is closed. It reloads the
 * stored emails and, only if there are any, marks the dialog expanded, shows the list, builds a
 * new HistoryAdapter over that fresh list and plays the slide-down animation.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.elnovik.credit.MainApplication;
import com.elnovik.credit.R;

final class SearchEditTouchListener implements View.OnTouchListener {

	final SearchDialog dialog;

	SearchEditTouchListener(SearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(!this.dialog.expanded) {
			// expand is true here, so only the opening branch runs.
			boolean expand = true;
			this.dialog.histories = this.dialog.history.listEmails();
			if(this.dialog.histories != null && !this.dialog.histories.isEmpty()) {
				this.dialog.expanded = expand;
				Animation animation;
				if(expand) {
					animation = AnimationUtils.loadAnimation(this.dialog.context, R.anim.slide_down);
					this.dialog.listView.setVisibility(View.VISIBLE);
					// The adapter and histories now hold the same list, which
					// SearchItemClickListener indexes by position.
					this.dialog.historyAdapter = new HistoryAdapter(this.dialog, this.dialog.context, this.dialog.histories);
					this.dialog.listView.setAdapter(this.dialog.historyAdapter);
					this.dialog.listView.startAnimation(animation);
				} else {
					((InputMethodManager) MainApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.dialog.inputView.getWindowToken(), 0);
					animation = AnimationUtils.loadAnimation(this.dialog.context, R.anim.slide_up);
					this.dialog.listView.startAnimation(animation);
					this.dialog.listView.setVisibility(View.GONE);
				}
			}
		}

		// Returning false does not consume the touch, so the EditText still takes focus and places
		// the caret.
		return false;
	}
}

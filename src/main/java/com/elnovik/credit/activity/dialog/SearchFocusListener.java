/*
 * Closes the history list when the input loses focus while the list is open: it reloads the stored
 * emails and, if any exist, clears expanded, hides the keyboard, plays slide-up and sets the list
 * GONE.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.elnovik.credit.MainApplication;
import com.elnovik.credit.R;

final class SearchFocusListener implements View.OnFocusChangeListener {

	final SearchDialog dialog;

	SearchFocusListener(SearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View v, boolean focused) {
		if(!focused && this.dialog.expanded) {
			// expand is false here, so only the closing branch runs.
			boolean expand = false;
			this.dialog.histories = dialog.history.listEmails();
			// With no stored emails the list is left as it is and expanded stays true.
			if (this.dialog.histories != null && !this.dialog.histories.isEmpty()) {
				this.dialog.expanded = expand;
				Animation animation;
				if (expand) {
					animation = AnimationUtils.loadAnimation(this.dialog.context, R.anim.slide_down);
					this.dialog.listView.setVisibility(View.VISIBLE);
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
	}
}

/*
 * Puts a tapped history entry into the input with the caret at its end, then closes the list with
 * the same steps as the other closing listeners.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.elnovik.credit.MainApplication;
import com.elnovik.credit.R;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchDialog dialog;

	SearchItemClickListener(SearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes histories before it is reloaded below; it matches the adapter's rows
		// because the adapter was built over this same list when the list opened.
		String text = this.dialog.histories.get(position);
		this.dialog.inputView.setText(text);
		this.dialog.inputView.setSelection(text.length());
		// expand is false, so the closing branch runs: expanded is cleared, the keyboard hidden
		// and the list slid up and set GONE, provided the reload still finds entries.
		boolean expand = false;
		this.dialog.histories = this.dialog.history.listEmails();
		if(this.dialog.histories != null && !this.dialog.histories.isEmpty()) {
			this.dialog.expanded = expand;
			Animation animation;
			if(expand) {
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

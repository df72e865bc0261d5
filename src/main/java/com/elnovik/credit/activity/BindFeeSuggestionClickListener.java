/*
 * Fills the bind-fee email field with the tapped suggestion, moves the cursor to its end, then
 * hides the suggestion list.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;

final class BindFeeSuggestionClickListener implements
        AdapterView.OnItemClickListener {
    final BindFeeActivity activity;

    BindFeeSuggestionClickListener(BindFeeActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        this.activity.emailEdit
                .setText(this.activity.suggestions
                        .get(position));
        // Putting the cursor after the inserted text lets typing continue at the end of the
        // address.
        this.activity.emailEdit
                .setSelection(this.activity.emailEdit.getText().toString()
                        .length());
        this.activity.setSuggestVisible(false);
    }
}

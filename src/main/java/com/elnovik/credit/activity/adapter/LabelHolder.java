/*
 * Caches the single label view of a TextItemAdapter row, stored as the row's tag.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.TextView;

final class LabelHolder {

	LabelHolder() {
	}

	TextView label;
}

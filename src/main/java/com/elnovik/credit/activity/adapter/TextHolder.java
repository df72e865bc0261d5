/*
 * Caches the label view of one row, together with the SectionedAdapter that owns it.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.TextView;

final class TextHolder {

	final SectionedAdapter owner;
	TextView label;

	/**
	 * The owner is fixed at construction.
	 */
	TextHolder(SectionedAdapter sectionedListAdapter) {
		this.owner = sectionedListAdapter;
	}

}

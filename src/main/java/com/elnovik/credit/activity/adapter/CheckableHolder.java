/*
 * Caches the title, subtitle, icon and checkbox views of one row, together with the
 * SectionedAdapter that owns it, so the row's views are looked up only once.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CheckableHolder {

	/**
	 * Set once at construction and never reassigned.
	 */
	final SectionedAdapter owner;
	TextView titleView;
	TextView subtitleView;
	ImageView iconView;
	CheckBox checkBox;

	CheckableHolder(SectionedAdapter listAdapter) {
		this.owner = listAdapter;
	}

}

// Stand-in for the StickyListHeaders library's adapter interface (same name and package as the
// code uses): a list adapter that also gives each position a section header.
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

	/** The header view of the section that position belongs to. */
	View getHeaderView(int position, View convertView, ViewGroup parent);

	/** Positions with the same id share one header. */
	long getHeaderId(int position);
}

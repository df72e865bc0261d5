/*
 * Groups ReportData items into sections by runs of equal title, for a sticky-header list with a
 * section index. The constructor scans the list once and stores each run's start position in
 * sectionPositions and its title in sectionTitles. The SectionIndexer methods read only these
 * arrays, and getHeaderId hashes the title. Items must already be ordered so that equal titles sit
 * next to each other, because a title that appears again later opens a new section. setCheckMode
 * switches rows between an arrow and a checkbox that shows each item's selected flag.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.elnovik.credit.R;
import com.elnovik.credit.model.ReportData;

import java.util.ArrayList;

/**
 * SectionAdapter implementation for managing items in sections
 */
public final class SectionedAdapter extends BaseImageAdapter<ReportData> implements SectionIndexer, StickyListHeadersAdapter {

	private int[] sectionPositions;

	private String[] sectionTitles;

	private boolean checkMode = false;

	public SectionedAdapter(Context context, ArrayList<ReportData> items) {
		super(context, items);
		ArrayList<Integer> result = new ArrayList<Integer>();
		// On an empty list getItemTitle returns "", so there is still one section, starting at 0
		// with title "".
		String prevTitle = getItemTitle(0);
		result.add(0);
		// Example: titles A, A, B, A give starts [0, 2, 3] and titles [A, B, A]; the third section
		// opens because B broke the run.
		for (int i = 1; i < this.items.size(); i++) {
			if (!TextUtils.equals(getItemTitle(i), prevTitle)) {
				prevTitle = getItemTitle(i);
				result.add(i);
			}
		}
		int[] array = new int[result.size()];
		for (int i = 0; i < result.size(); i++) {
			array[i] = result.get(i);
		}
		sectionPositions = array;
		// Must run after sectionPositions is assigned, since buildSectionTitles reads it.
		sectionTitles = buildSectionTitles();
	}

	private String getItemTitle(int position) {
		return items.size() > 0 ? items.get(position).title : "";
	}

	private String[] buildSectionTitles() {
		String[] array = new String[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			array[i] = getItemTitle(sectionPositions[i]);
		}
		return array;
	}

	@Override
	public final View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextHolder titleHolder;
		if (convertView == null) {
			titleHolder = new TextHolder(this);
			convertView = inflater.inflate(R.layout.list_header_query_report, parent, false);
			titleHolder.label = (TextView) convertView.findViewById(R.id.header_title);
			convertView.setTag(titleHolder);
		} else {
			titleHolder = (TextHolder) convertView.getTag();
		}
		titleHolder.label.setText(items.get(position).title);
		return convertView;
	}

	/**
	 * Only stores the flag; rows show the new mode when they are next bound.
	 */
	public final void setCheckMode(boolean check) {
		checkMode = check;
	}

	@Override
	public final long getHeaderId(int position) {
		// Items with equal titles hash to the same id, so the sticky list gives them one header.
		return getItemTitle(position).hashCode();
	}

	@Override
	public final int getPositionForSection(int section) {
		// Out-of-range sections are clamped rather than thrown: with starts [0, 2, 3], section 5
		// maps to position 3 and section -1 to position 0.
		int index = section;
		if (index >= sectionPositions.length) {
			index = sectionPositions.length - 1;
		} else if (index < 0) {
			index = 0;
		}
		return sectionPositions[index];
	}

	@Override
	public final int getSectionForPosition(int position) {
		// Finds the first start beyond position and returns the section before it. With starts [0,
		// 2, 3], position 2 stops at start 3 (i = 2) and returns 1; position 7 passes every start
		// and returns 2.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	@Override
	public final Object[] getSections() {
		return sectionTitles;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CheckableHolder holder;
		if (convertView == null) {
			holder = new CheckableHolder(this);
			convertView = inflater.inflate(R.layout.list_item_report, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.report_name);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.report_date);
			holder.iconView = (ImageView) convertView.findViewById(R.id.arrow_right);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (CheckableHolder) convertView.getTag();
		}
		holder.titleView.setText(getResources().getString(R.string.report_app_name, items.get(position).name));
		holder.subtitleView.setText(getResources().getString(R.string.report_app_date, items.get(position).subtitle));
		// Both visibilities and the checked state are set on every bind, so a recycled row never
		// keeps the mode or selection of its previous item.
		holder.iconView.setVisibility(checkMode ? View.GONE : View.VISIBLE);
		holder.checkBox.setVisibility(checkMode ? View.VISIBLE : View.GONE);
		holder.checkBox.setChecked(items.get(position).selected);
		return convertView;
	}
}

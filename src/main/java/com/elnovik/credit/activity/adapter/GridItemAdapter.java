/*
 * Builds one grid cell per CountItem, showing its name and count, with the count drawn in the
 * accent color when positive and the divider color when zero or negative.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.CountItem;

import java.util.ArrayList;

final class GridItemAdapter extends BaseImageAdapter<CountItem> {
	final CategoryAdapter adapter;

	public GridItemAdapter(CategoryAdapter adapter, Context context, ArrayList<CountItem> items) {
		super(context, items);
		this.adapter = adapter;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh cell and ignores convertView, so cells are never recycled.
		View view = LayoutInflater.from(context).inflate(R.layout.grid_item_query_report, parent, false);
		CountItem item = items.get(position);

		// init title
		TextView titleView = (TextView) view.findViewById(R.id.item_name);
		titleView.setText(item.countName);

		// init count
		TextView countView = (TextView) view.findViewById(R.id.count);
		countView.setText(String.valueOf(item.count));
		// Example: a count of 3 is drawn in colorAccent, while 0 or -1 is drawn in colorDivider.
		countView.setTextColor(item.count > 0 ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.colorDivider));
		return view;
	}
}

/*
 * Renders each RecordItem as a titled row holding a grid of CountItem cells, reusing row views
 * through a ViewHolder kept in the view tag. Row taps go to a CategoryClickListener and grid-cell
 * taps to a GridItemClickListener, each bound to that row's item. hasChildren is shared by the row
 * and its listener, so the arrow and row background match whether a row tap opens anything.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.CountItem;
import com.elnovik.credit.net.model.RecordItem;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.view.GridViewInScrollView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseImageAdapter<RecordItem> {

	public CategoryAdapter(Context context, ArrayList<RecordItem> items) {
		super(context, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row carries its ViewHolder in the tag, so the four findViewById lookups run
		// once per inflated row, not once per bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_query_report, parent, false);
			holder = new ViewHolder();
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.container);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.gridView = (GridViewInScrollView) convertView.findViewById(R.id.grid);
			holder.iconView = (ImageView) convertView.findViewById(R.id.arrow_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RecordItem item = items.get(position);
		ArrayList<CountItem> countItems = item.countList;
		holder.titleView.setText(item.recordName);
		// Both listeners are replaced on every bind; a recycled row would otherwise keep the
		// listener of the item it showed before.
		holder.rootLayout.setOnClickListener(new CategoryClickListener(this, item));
		holder.gridView.setOnItemClickListener(new GridItemClickListener(this, item));
		// Setting a null adapter matters for recycled rows, which would otherwise keep showing the
		// cells of their previous item.
		if (countItems != null && countItems.size() > 0) {
			GridItemAdapter gridItemAdapter = new GridItemAdapter(this, context, countItems);
			holder.gridView.setAdapter(gridItemAdapter);
		} else {
			holder.gridView.setAdapter(null);
		}
		holder.iconView.setVisibility(hasChildren(item) ? View.VISIBLE : View.GONE);
		holder.rootLayout.setBackgroundResource(hasChildren(item) ? R.drawable.list_query_report_selector : R.drawable.list_query_report_header_selector);
		// Padding is set after the background because setting a background drawable can replace
		// the view's padding with the drawable's own; each side gets 10 dp converted to pixels.
		holder.rootLayout.setPadding(DeviceUtil.dpToPx(10.0F), DeviceUtil.dpToPx(10.0F), DeviceUtil.dpToPx(10.0F), DeviceUtil.dpToPx(10.0F));
		convertView.setClickable(true);
		return convertView;
	}

	/**
	 * True only for a non-null, non-empty detailList; a null list and an empty list both count as
	 * no children.
	 */
	static boolean hasChildren(RecordItem item) {
		return item.detailList != null && item.detailList.size() > 0;
	}
}

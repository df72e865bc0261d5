/*
 * Handles a tap on a grid cell inside a category row. A cell with a positive count opens the same
 * screen a row tap would: HtmlActivity when showHtml is 1, RecordActivity otherwise. Zero-count
 * cells do nothing. Unlike the row listener, it does not check detailList, so RecordActivity can
 * be given a null or empty list.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnovik.credit.activity.HtmlActivity;
import com.elnovik.credit.activity.RecordActivity;
import com.elnovik.credit.net.model.CountItem;
import com.elnovik.credit.net.model.RecordItem;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryAdapter adapter;

	private final RecordItem item;

	GridItemClickListener(CategoryAdapter adapter, RecordItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (item.countList != null && item.countList.size() > 0) {
			// The grid position indexes countList directly; this matches because GridItemAdapter
			// is built over this same list.
			CountItem countItem = item.countList.get(position);
			if (countItem.count > 0) {
				if (item.showHtml == 1) {
					Intent intent = new Intent(adapter.context, HtmlActivity.class);
					intent.putExtra("data", item.html);
					adapter.startActivity(intent);
				} else {
					Intent intent = new Intent(adapter.context, RecordActivity.class);
					intent.putExtra("record_name", item.recordName);
					intent.putExtra("list", item.detailList);
					adapter.startActivity(intent);
				}
			}
		}
	}
}

/*
 * Handles a tap on a category row: when the item has details it opens HtmlActivity with the item's
 * html if showHtml is 1, and RecordActivity with the record name and detail list for any other
 * value; a row without details ignores the tap.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.elnovik.credit.activity.HtmlActivity;
import com.elnovik.credit.activity.RecordActivity;
import com.elnovik.credit.net.model.RecordItem;

final class CategoryClickListener implements View.OnClickListener {

	final CategoryAdapter adapter;

	private final RecordItem item;

	CategoryClickListener(CategoryAdapter adapter, RecordItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (CategoryAdapter.hasChildren(item)) {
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

/*
 * Shows DetailItem groups passed in the "list" extra in an ExpandableListView, with an optional
 * title from "record_name". When the list is null or empty, no adapter is set. Otherwise every
 * group is expanded at once.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.GroupedListAdapter;
import com.elnovik.credit.net.model.DetailItem;
import com.elnovik.credit.util.StringUtil;

import java.util.ArrayList;

public class RecordActivity extends BaseActivity {
	private ArrayList<DetailItem> records;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_record);
		records = (ArrayList<DetailItem>) getIntent().getSerializableExtra(
				"list");
		String name = getIntent().getStringExtra("record_name");
		// An empty name keeps whatever title the layout supplies.
		if (!StringUtil.isEmpty(name)) {
			((TextView) findViewById(R.id.view_title)).setText(name);
		}
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		expandableList = (ExpandableListView) findViewById(R.id.list_view);
		if (records != null && records.size() > 0) {
			GroupedListAdapter adapter = new GroupedListAdapter(context, records);
			expandableList.setAdapter(adapter);

			// One expandGroup call is made per DetailItem index, from 0 to records.size() - 1.
			for (int i = 0; i < records.size(); i++) {
				expandableList.expandGroup(i);
			}
		}
	}

	private ExpandableListView expandableList;
}

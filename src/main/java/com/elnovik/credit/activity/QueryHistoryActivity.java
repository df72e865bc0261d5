/*
 * Lists the user's earlier report queries. onCreate sends request 12, and onResult copies the
 * returned reports into items, creating the NoteItemAdapter once and afterwards only notifying it.
 * The loading bar shows success, empty or failure, and its reload control repeats request 12. The
 * action text opens QueryReportActivity for a result with request code 0, and a RESULT_OK return
 * loads the list again.
 */
package com.elnovik.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.NoteItemAdapter;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.ReportListResponse;
import com.elnovik.credit.net.model.ReportSummary;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class QueryHistoryActivity extends BaseActivity {

	private final int mode = 0;
	private NoteItemAdapter adapter;
	private ListView listView;
	private TextView actionText;
	private LoadingBar loadingBar;
	/**
	 * The adapter holds this very list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	ArrayList<ReportSummary> items = new ArrayList<ReportSummary>();

	@Override
	public final void onResult(int code, BaseResponse response) {
		super.onResult(code, response);
		switch (code) {
		case 12:
			if (response.code == 0) {
				ReportListResponse result = (ReportListResponse) response;
				ArrayList<ReportSummary> reports = result.reports;
				// A null report list shows the empty state, the same as a zero-length one; a
				// non-zero reply code shows failure instead.
				if (reports != null) {
					items.clear();
					items.addAll(reports);
					if (adapter == null) {
						adapter = new NoteItemAdapter(context, items);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					loadingBar.setState(items.size() > 0 ? LoadingState.SUCCESS
							: LoadingState.EMPTY);
				} else {
					loadingBar.setState(LoadingState.EMPTY);
				}
			} else {
				loadingBar.setState(LoadingState.FAIL);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Refreshes only when a screen started with request code 0 returns RESULT_OK;
		// cancelling keeps the current list.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			presenter.request(12);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_history);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title))
				.setText(R.string.query_history);
		actionText = (TextView) findViewById(R.id.view_action);
		actionText.setText(R.string.add_query_history);
		actionText.setVisibility(View.VISIBLE);

		actionText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, QueryReportActivity.class);
				// Sets update but no status extra, so QueryReportActivity falls back to its
				// default of -1 and fetches the status with request 14.
				intent.putExtra("update", true);
				startActivityForResult(intent, 0);
			}
		});

		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A new QueryHistoryItemClickListener is built for each tap, given this activity,
				// and passed the click.
				new QueryHistoryItemClickListener(QueryHistoryActivity.this).onItemClick(parent,
						view, position, id);
			}
		});
		loadingBar = (LoadingBar) findViewById(R.id.bar_loading);
		loadingBar.setEmptyText(R.string.empty_history);
		loadingBar.setReloadClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.request(12);
			}
		});
		presenter.request(12);
	}
}

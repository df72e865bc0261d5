/*
 * Shows the user's scan records in a sticky-header list and offers an edit mode for ticking and
 * deleting entries. onCreate wires the views and listener objects, then sends presenter request
 * 18. onResult copies the returned records into items, a list the SectionedAdapter shares, so
 * later loads only need notifyDataSetChanged. toggleEditMode keeps editMode, each record's
 * selected flag and the edit bar in step. countChecked reads those flags for the counter, and Back
 * leaves edit mode before it closes the screen.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.SectionedAdapter;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.RecordListResponse;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class ScanHistoryActivity extends BaseActivity {
  private StickyListHeadersListView listView;
  private LoadingBar loadingBar;
  /**
   * Null until the first successful load with a non-null list creates it.
   */
  SectionedAdapter adapter;
  /**
   * The same list object is given to the adapter, so it is cleared and refilled in place and never
   * replaced.
   */
  ArrayList<ReportData> items = new ArrayList<>();
  private RelativeLayout editBar;
  ImageView checkAllIcon;
  TextView selectedCountText;
  /**
   * True while the edit bar is visible and the adapter is in check mode; only toggleEditMode flips
   * it.
   */
  boolean editMode = false;
  /**
   * Always 0; it fills the counter text before any record can be ticked.
   */
  private final int initialCount = 0;
  Handler handler = new ScanHistoryHandler(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_scan_history);
    findViewById(R.id.back_btn).setOnClickListener(new ScanHistoryCloseClick(this));
    ((TextView) findViewById(R.id.title_tv)).setText(R.string.title_scan);

    listView = (StickyListHeadersListView) findViewById(R.id.list_view);
    listView.b();
    listView.a();
    listView.setOnItemClickListener(new ScanHistoryItemClickListener(this));

    listView.setOnItemLongClickListener(new ScanHistoryLongClickListener(this));

    editBar = (RelativeLayout) findViewById(R.id.scan_edit_bar);
    checkAllIcon = (ImageView) findViewById(R.id.check_all_img);
    checkAllIcon.setOnClickListener(new ScanHistorySelectAllClick(this));
    findViewById(R.id.delete_img).setOnClickListener(new ScanHistoryDeleteClick(this));
    selectedCountText = (TextView) findViewById(R.id.selected_count);
    selectedCountText.setText(Html.fromHtml(getString(R.string.scan_selected, initialCount)));
    findViewById(R.id.operator).setOnClickListener(new ScanHistoryEditModeClick(this));

    loadingBar = (LoadingBar) findViewById(R.id.loading_bar);
    loadingBar.setEmptyText(R.string.no_scan_found);
    loadingBar.setReloadClickListener(new ScanHistoryRequestClick(this));
    // The reply arrives in onResult under the same code 18.
    presenter.request(18);
  }

  @Override public void onBackPressed() {
    // Back while editing only leaves edit mode and keeps the screen open.
    if (editMode) {
      toggleEditMode();
    } else {
      super.onBackPressed();
    }
  }

  final void toggleEditMode() {
    editMode = !editMode;
    editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
    // Entering edit mode restarts the counter at 0 and shows the unticked select-all icon.
    if (editMode) {
      selectedCountText.setText(Html.fromHtml(getString(R.string.scan_selected, 0)));
      checkAllIcon.setImageResource(R.drawable.check_0);
    } else {
      // Leaving edit mode clears every selected flag, so the next session starts with nothing
      // ticked.
      for (ReportData record : items) {
        record.selected = false;
      }
    }
    // Requires adapter to exist, which happens only after request 18 has returned a non-null list.
    adapter.setCheckMode(editMode);
    adapter.notifyDataSetChanged();
  }

  // Number of records currently ticked in edit mode.
  static int countChecked(ScanHistoryActivity activity) {
    // Example: five records with two flagged as selected give 2.
    int count = 0;
    for (ReportData record : activity.items) {
      if (record.selected) {
        count++;
      }
    }
    return count;
  }

  @Override public final void onResult(int code, BaseResponse response) {
    switch (code) {
      case 18:
        // Response code 0 means success; any other code switches the bar to FAIL.
        if (response.code == 0) {
          ArrayList<ReportData> records = ((RecordListResponse) response).records;
          // A null list counts as empty and leaves any earlier items in place.
          if (records != null) {
            items.clear();
            items.addAll(records);
            // The first load creates the adapter over items; later loads reuse it, because items
            // was refilled in place.
            if (adapter == null) {
              adapter = new SectionedAdapter(context, items);
              listView.setAdapter(adapter);
            } else {
              adapter.notifyDataSetChanged();
            }
            // An empty list shows the no_scan_found text set in onCreate.
            loadingBar.setState(items.size() > 0 ? LoadingState.SUCCESS : LoadingState.EMPTY);
          } else {
            loadingBar.setState(LoadingState.EMPTY);
          }
        } else {
          loadingBar.setState(LoadingState.FAIL);
        }
        break;
      default:
    }
  }
}

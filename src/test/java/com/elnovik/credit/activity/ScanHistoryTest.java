/*
 * Exercises ScanHistoryActivity over rows written straight into the local table through
 * ScanHistoryDao. setUp empties the table; each test then saves rows, opens the screen, and idles
 * the main looper briefly after every action so that queued list updates run. Helpers find a row
 * by name through the adapter's items and map an adapter position to its visible child view. The
 * first test covers date sections, opening a preview, selection in edit mode and deletion. The
 * second covers the smaller edit-mode rules: deleting with nothing selected, select-all as a
 * toggle, and back or done leaving edit mode.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.activity.adapter.SectionedAdapter;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.storage.ScanHistoryDao;

/** The scan history list (request 18 from the local scanhistory table). */
@RunWith(RobolectricTestRunner.class)
public class ScanHistoryTest {
	/**
	 * Reads and writes the same table the activity lists, so rows saved here are what the screen
	 * shows and its deletions are visible here.
	 */
	private final ScanHistoryDao dao = new ScanHistoryDao();
	private ScanHistoryActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		ServerTestSupport.start();
		// Removes every row the table already holds, so the counts asserted below start from zero.
		for (ReportData old : dao.listScans())
			dao.deleteByReportId(old.reportId);
	}

	/** Saves a scanned report as MainActivity does. */
	private void save(String name, String scanDate, int status) {
		ReportData item = new ReportData();
		item.name = name;
		item.reportId = "id-" + name;
		item.reportUrl = "http://127.0.0.1:8090/zx/report/" + name;
		item.pdfUrl = "http://127.0.0.1:8090/zx/pdf/" + name;
		item.scanDate = scanDate;
		// Status 1 marks an entry not yet opened; opening it from the list sets it back to 0, as
		// the first test checks.
		item.status = status;
		dao.saveScan(item);
	}

	private void open() {
		activity = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.list_view);
		shown();
	}

	private void shown() {
		// Runs the main-looper tasks due within the next 100 ms, so list refreshes the activity
		// posted are applied before any assertion.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Searches adapter items rather than views, so it also finds rows scrolled off screen; returns
	 * -1 when no item has that name.
	 */
	private int position(String name) {
		for (int i = 0; i < list.getCount(); i++)
			if (name.equals(((ReportData) list.getItemAtPosition(i)).name))
				return i;
		return -1;
	}

	private View row(int position) {
		// getChildAt counts only visible children, so the adapter position is shifted by the first
		// visible one; e.g. position 5 with first visible 3 gives child 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void tap(int position) {
		list.performItemClick(row(position), position, position);
		shown();
	}

	private void longPress(int position) {
		// The long-click listener is called directly with the row view and position, the same
		// arguments the list itself would pass.
		list.getOnItemLongClickListener().onItemLongClick(list, row(position), position, position);
		shown();
	}

	private int checkAllIcon() {
		ImageView icon = (ImageView) activity.findViewById(R.id.check_all_img);
		// Returns the resource id the check-all icon's drawable came from, which tells check_1
		// (all selected) from check_0.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void historyListsOpensSelectsAndDeletes() throws Exception {
		save("王芳", "2024-05-01", 0);
		Thread.sleep(1100);	// add_date has whole seconds; newest rows come first
		save("张伟", "2024-05-02", 1);
		// Saved within the same second as the previous row, on a later scan date than the first
		// row.
		save("李娜", "2024-05-02", 0);
		open();

		assertEquals(activity.getString(R.string.title_scan), text(activity.getWindow().getDecorView(), R.id.title_tv));
		assertEquals(3, list.getCount());
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();
		String[] headers = new String[3];
		for (int i = 0; i < 3; i++)
			headers[i] = text(adapter.getHeaderView(i, null, list), R.id.header_title);
		assertEquals("2024-05-02", headers[0]);
		assertEquals("2024-05-02", headers[1]);
		assertEquals("2024-05-01", headers[2]);
		// Equal header ids group the two same-date rows under one section; a different id starts
		// the next section.
		assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
		assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
		// Position 2 is the oldest save, so it is shown last; the row adds the suffix 的信用报告 to the
		// name.
		assertEquals("王芳的信用报告", text(row(2), R.id.report_name));
		assertTrue(text(row(2), R.id.report_date).startsWith("扫描时间：20"));

		// Opening the new entry clears its mark and previews it.
		tap(position("张伟"));
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
		// "from" is 4 when the preview is opened from this history list.
		assertEquals(4, preview.getIntExtra("from", 0));
		assertEquals("id-张伟", preview.getStringExtra("reportid"));
		assertEquals("http://127.0.0.1:8090/zx/report/张伟", preview.getStringExtra("reporturl"));
		assertEquals("http://127.0.0.1:8090/zx/pdf/张伟", preview.getStringExtra("pdfurl"));
		// The row saved with status 1 now has status 0 in the table.
		assertEquals(0, dao.getByReportId("id-张伟").status);

		// Long press: edit mode with check boxes; a tap now selects instead of opening.
		longPress(0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_edit_bar).getVisibility());
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.checkbox).getVisibility());
		tap(position("李娜"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// In edit mode the tap toggles the row's checkbox and the count label follows.
		assertTrue(((CheckBox) row(position("李娜")).findViewById(R.id.checkbox)).isChecked());
		assertEquals("已选择 1 项", text(activity.getWindow().getDecorView(), R.id.selected_count));

		activity.findViewById(R.id.check_all_img).performClick();
		assertEquals("已选择 3 项", text(activity.getWindow().getDecorView(), R.id.selected_count));
		// With all three rows selected the icon shows check_1; deselecting any one row drops it
		// back to check_0.
		assertEquals(R.drawable.check_1, checkAllIcon());
		tap(position("王芳"));
		assertEquals(R.drawable.check_0, checkAllIcon());

		activity.findViewById(R.id.delete_img).performClick();
		// Deletion ends asynchronously, so the test waits for the success toast and then idles for
		// the list reload.
		ServerTestSupport.await(() -> activity.getString(R.string.toast_history_delete_success)
				.equals(ShadowToast.getTextOfLatestToast()));
		shown();
		// Only the unselected row remains, both on screen and in the table, and the edit bar is
		// gone.
		assertEquals(1, list.getCount());
		assertEquals("王芳的信用报告", text(row(0), R.id.report_name));
		assertEquals(View.GONE, activity.findViewById(R.id.scan_edit_bar).getVisibility());
		assertEquals(1, dao.listScans().size());
	}

	@Test
	public void editModeRules() {
		save("赵敏", "2024-06-01", 0);
		save("周杰", "2024-06-01", 0);
		open();
		longPress(0);

		// Delete with nothing selected: only the toast.
		activity.findViewById(R.id.delete_img).performClick();
		// Nothing is deleted; both rows are still in the table.
		assertEquals(activity.getString(R.string.toast_record_select_none), ShadowToast.getTextOfLatestToast());
		assertEquals(2, dao.listScans().size());

		// Select all is a toggle.
		activity.findViewById(R.id.check_all_img).performClick();
		// A second click clears the selection the first one made.
		activity.findViewById(R.id.check_all_img).performClick();
		assertEquals("已选择 0 项", text(activity.getWindow().getDecorView(), R.id.selected_count));
		assertEquals(R.drawable.check_0, checkAllIcon());

		// Back leaves edit mode and drops the selection; the screen stays.
		activity.findViewById(R.id.check_all_img).performClick();
		activity.onBackPressed();
		shown();
		// Back is consumed by edit mode instead of finishing the activity.
		assertFalse(activity.isFinishing());
		assertEquals(View.GONE, activity.findViewById(R.id.scan_edit_bar).getVisibility());
		longPress(0);
		// After re-entering edit mode, the earlier selection is gone.
		assertFalse(((CheckBox) row(0).findViewById(R.id.checkbox)).isChecked());
		assertEquals(R.drawable.check_0, checkAllIcon());

		// The done button leaves edit mode too.
		activity.findViewById(R.id.operator).performClick();
		shown();
		// The done button hides the checkboxes again.
		assertEquals(View.GONE, row(0).findViewById(R.id.checkbox).getVisibility());
	}
}

/*
 * Checks the query history screen against a fresh server client. After one report has been
 * produced for the logged-in account, the list must end with that report's row. Tapping the last
 * row must open the report screen for a result. The action button must open a new query screen
 * whose finished query adds exactly one row. The query screen is built as its own activity, so its
 * result code and intent are passed back to the history screen by hand with receiveResult.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.net.model.ReportDetailResponse;

/** The query history (12), its rows opening the reports and a new query. */
@RunWith(RobolectricTestRunner.class)
public class QueryHistoryTest {
	/**
	 * Used only to format the expected row note from the report's time.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	@Test
	public void historyListsQueriesAndOpensThem() {
		ReportSteps.login();
		ReportDetailResponse report = ReportSteps.newReport();
		QueryHistoryActivity screen = Robolectric.buildActivity(QueryHistoryActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.list_view);
		// The adapter appears only after the history request answers, so the test polls instead of
		// reading the list at once.
		ServerTestSupport.await(() -> list.getAdapter() != null);
		// Kept both to address the newest row (rows - 1) and to wait later for exactly one more
		// row.
		int rows = list.getCount();
		// shown ends every visible text with "|", so endsWith checks that the last text in the
		// list is the new report's note.
		assertTrue(ReportSteps.shown(list).endsWith(app.getString(R.string.checkup_report_note, report.reportTime) + "|"));

		// Both position and id are rows - 1: the last row belongs to the report that newReport
		// just created.
		list.performItemClick(null, rows - 1, rows - 1);
		ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(ReportActivity.class.getName(), opened.intent.getComponent().getClassName());
		// A row opens the report screen with request code 0, type 1 and the report number as "id",
		// instead of passing the report itself.
		assertEquals(0, opened.requestCode);
		assertEquals(1, opened.intent.getIntExtra("type", 0));
		assertEquals(report.reportNo, opened.intent.getStringExtra("id"));

		screen.findViewById(R.id.view_action).performClick();
		ShadowActivity.IntentForResult query = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(QueryReportActivity.class.getName(), query.intent.getComponent().getClassName());
		assertTrue(query.intent.getBooleanExtra("update", false));
		// a new query made there comes back as one more row
		String code = ReportSteps.answer(true);
		ServerTestSupport.call(14);	// the report is ready by the next poll: the fetch step
		QueryReportActivity asked = QueryReportTest.open(query.intent);
		((EditText) asked.findViewById(R.id.pwd)).setText(code);
		asked.findViewById(R.id.submit).performClick();
		ServerTestSupport.await(asked::isFinishing);
		shadowOf(screen).receiveResult(query.intent, shadowOf(asked).getResultCode(), shadowOf(asked).getResultIntent());
		// Waits for the reload triggered by the returned result; a count that stays at rows means
		// the new query never reached the list.
		ServerTestSupport.await(() -> list.getCount() == rows + 1);
	}
}

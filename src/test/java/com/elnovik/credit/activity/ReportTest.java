/*
 * Drives ReportActivity under Robolectric against the test server. Each test starts a fresh
 * client, logs in through ReportSteps, and opens the screen with an intent carrying "type" 1 and
 * the report id. It then waits for either the list adapter or the error layout to appear. The
 * first test reads the rendered rows and clicks a category container and its count cells. It then
 * replays the captured intents into RecordActivity and HtmlActivity to check what those screens
 * render. The second test shows that an unknown id ends in the network error layout.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.activity.adapter.CategoryAdapter;
import com.elnovik.credit.net.model.ReportDetailResponse;

/** A report by id (16) with its categories, the record details and the HTML details. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	/**
	 * The application context, used only to format the expected report id and creation date lines.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
		ReportSteps.login();
	}

	/**
	 * setup() runs create, start and resume, so the screen has already sent its request when this
	 * returns.
	 */
	private static ReportActivity open(String id) {
		return Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("type", 1).putExtra("id", id))
				.setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call checks only what the
	 * latest click started; it returns null when nothing was started.
	 */
	private static String started(ReportActivity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void reportShowsCategoriesAndOpensTheirDetails() {
		ReportDetailResponse made = ReportSteps.newReport();
		ReportActivity screen = open(made.reportNo);
		ListView list = screen.findViewById(R.id.list_view);
		// The adapter is set only once the server answers, so rows are read only after waiting for
		// it.
		ServerTestSupport.await(() -> list.getAdapter() != null);
		// ReportSteps.shown joins the visible row texts with "|". The expected string therefore
		// lists the id and date header, then each category followed by its count and label pairs.
		assertEquals(app.getString(R.string.report_id, made.reportNo) + "|" + app.getString(R.string.create_date,
				made.reportTime) + "|个人基本信息|信贷记录|3|信用卡账户数|1|贷款账户数|0|逾期账户数|查询记录|2|机构查询次数|1|本人查询次数|",
				ReportSteps.shown(list));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.button_more).getVisibility());

		// Child 0 is the header, so child 2 is the second category: the credit-record row with its
		// count grid.
		View credit = list.getChildAt(2);
		credit.findViewById(R.id.container).performClick();
		// peek leaves the intent queued, so started() below can still consume and check it; the
		// same intent later builds RecordActivity.
		Intent record = shadowOf(screen).peekNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), started(screen));
		GridView counts = credit.findViewById(R.id.grid);
		// The third cell has count 0, so it starts nothing; the first cell, count 3, opens
		// RecordActivity.
		counts.performItemClick(null, 2, 2);	// 逾期账户数 0
		assertNull(started(screen));
		counts.performItemClick(null, 0, 0);
		assertEquals(RecordActivity.class.getName(), started(screen));
		// The row used again for the category without counts shows none of them.
		CategoryAdapter categories = (CategoryAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertNull(((GridView) categories.getView(0, credit, list).findViewById(R.id.grid)).getAdapter());

		list.getChildAt(1).findViewById(R.id.container).performClick();
		// Child 1 is the first category, which has no counts; its container opens HtmlActivity
		// instead.
		Intent html = shadowOf(screen).getNextStartedActivity();
		assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());

		// Replaying the captured intent builds the records screen exactly as the click asked for
		// it.
		RecordActivity details = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
		assertEquals("信贷记录", ((TextView) details.findViewById(R.id.view_title)).getText().toString());
		ExpandableListView groups = details.findViewById(R.id.list_view);
		// Both groups start expanded, which is why their children appear in the shown text.
		assertTrue(groups.isGroupExpanded(0) && groups.isGroupExpanded(1));
		assertEquals("信用卡|3|1|2010年5月18日招商银行发放的贷记卡（人民币账户），授信额度20,000元，账户正常。|2|"
				+ "2012年9月2日中国工商银行发放的贷记卡（人民币账户），授信额度15,000元，账户正常。|3|"
				+ "2014年1月20日中国建设银行发放的贷记卡（人民币账户），授信额度8,000元，账户正常。|住房贷款|1|1|"
				+ "2011年7月1日中国银行发放的600,000元个人住房贷款，2031年7月1日到期，账户正常。|", ReportSteps.shown(groups));

		HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, html).setup().get();
		WebView web = page.findViewById(R.id.html_webview);
		// The web view is loaded with the first report part's html from the server response,
		// unchanged.
		assertEquals(made.reports.get(0).html, shadowOf(web).getLastLoadData().data);
	}

	@Test
	public void unknownReportShowsTheFailure() {
		ReportActivity screen = open("ZX00000000");
		View failed = screen.findViewById(R.id.network_error_layout);
		ServerTestSupport.await(() -> failed.getVisibility() == View.VISIBLE);
		// The failure is shown only through the error layout, with no toast, and the more button
		// is INVISIBLE rather than GONE.
		assertNull(ShadowToast.getLatestToast());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.button_more).getVisibility());
	}
}

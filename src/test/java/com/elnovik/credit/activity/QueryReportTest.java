/*
 * Exercises the query screen, a ViewPager whose starting page depends on the query state held by
 * the server and by LoginHelper. Each test logs in through ReportSteps, moves the server state
 * with the same requests the app sends, then builds the screen with open and reads the current
 * page. Other tests answer the verification questions through the list rows. They check the
 * one-day reminder alarm and the notification it posts. They also fetch the report with the issued
 * query code, which clears both the code and the alarm.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.net.model.SurveyQuestion;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/**
 * The query screen routed by the status of request 14, answering the verification
 * questions (25, 13) with the reminder a day later, and fetching the report with the query code (15).
 */
@RunWith(RobolectricTestRunner.class)
public class QueryReportTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of the app's AlarmManager lets tests read scheduled alarms and fire them without
	 * waiting a day.
	 */
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	/** Opens the query screen as the home screen does (no status: it asks with request 14). */
	static QueryReportActivity open(Intent intent) {
		QueryReportActivity screen = Robolectric.buildActivity(QueryReportActivity.class, intent).setup().get();
		ViewPager pager = screen.findViewById(R.id.view_pager);
		// The pager gets its adapter only once the status is known, which can need a server
		// round-trip, hence the polling.
		ServerTestSupport.await(() -> pager.getAdapter() != null);
		// Runs what is still posted on the main looper, so that getCurrentItem reflects the page
		// chosen for the status.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	private static void assertPage(int page, QueryReportActivity screen) {
		assertEquals(page, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
	}

	/** Taps the given option of each question, then submit; waits for the answer of request 13. */
	private static void answer(QueryReportActivity screen, int... options) {
		ListView list = screen.findViewById(R.id.result_list);
		ServerTestSupport.await(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
		// Options are 1-based: option n taps ids[n - 1], and a value outside 1 to 4 throws
		// ArrayIndexOutOfBoundsException.
		int[] ids = { R.id.layout_option1, R.id.layout_option2, R.id.layout_option3, R.id.layout_option4 };
		ReportSteps.shown(list);	// lays the rows out; row 0 is the header
		// Child q + 1 is used because the header takes child 0; every question row exists because
		// shown lays the list out first.
		for (int q = 0; q < options.length; q++)
			list.getChildAt(q + 1).findViewById(ids[options[q] - 1]).performClick();
		// The toast count is taken before submitting, so the wait below can tell a new refusal
		// toast from an older one.
		int toasts = ShadowToast.shownToastCount();
		list.getChildAt(list.getChildCount() - 1).findViewById(R.id.question_submit).performClick();
		// The wait ends on either outcome: a new toast means a refusal, and page 1 means the
		// answers were accepted.
		ServerTestSupport.await(() -> ShadowToast.shownToastCount() > toasts
				|| ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem() == 1);
	}

	private static QueryReportActivity questions() {
		// Status 0 together with update makes the screen show the questions without first asking
		// for the status.
		return open(new Intent().putExtra("status", 0).putExtra("update", true));
	}

	@Test
	public void pageFollowsStatus() {
		ReportSteps.login();
		ReportSteps.answer(false);
		// Wrong answers lead to page 3, and the status 3 is also stored locally.
		assertPage(3, open(null));
		assertEquals(3, LoginHelper.getQueryStatus());
		String code = ReportSteps.answer(true);
		// The first open after right answers shows page 1; the next open already shows page 2,
		// where the query code is typed.
		assertPage(1, open(null));
		assertPage(2, open(null));
		// Fetching the report with the code is the step ReportSteps describes as leaving status 0.
		ServerTestSupport.call(15, "code", code);
		// With auth state 0 the screen starts at the questions; with auth state 1 it shows page 3,
		// unless "update" asks for a new query.
		LoginHelper.setAuthState(0);
		assertPage(0, open(null));
		LoginHelper.setAuthState(1);
		assertPage(3, open(null));
		assertPage(0, open(new Intent().putExtra("update", true)));
	}

	@Test
	public void expiredSessionOpensLogin() {
		// No login comes first, so the status request meets an expired session.
		QueryReportActivity screen = Robolectric.buildActivity(QueryReportActivity.class).setup().get();
		ServerTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent login = shadowOf(screen).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("code", false));
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rightAnswersGiveQueryCodeAndReminderNextDay() {
		ReportSteps.login();
		QueryReportActivity screen = questions();
		// 1, 2, 3 are the options of ReportSteps.RIGHT, so the server accepts them.
		answer(screen, 1, 2, 3);
		assertPage(1, screen);
		assertTrue(((RadioButton) screen.findViewById(R.id.tab_radio_2)).isChecked());
		assertTrue(LoginHelper.isAuthPassed());
		assertNotNull(CreditServer.queryCode(ReportSteps.USER));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The reminder must be due 86400000 ms (one day) after now, allowing 5000 ms for the time
		// the test itself takes.
		assertEquals(System.currentTimeMillis() + 86400000L, alarm.getTriggerAtMs(), 5000);

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Nothing is posted before the alarm fires, so the notification read below can only come
		// from the alarm.
		assertNull(shadowOf(notifications).getNotification(12345));
		alarms.fireAlarm(alarm);
		ShadowLooper.idleMainLooper();
		Notification reminder = shadowOf(notifications).getNotification(12345);
		assertEquals("征信宝", reminder.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("您的信用报告已生成，点击立即查看！", reminder.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(InitActivity.class.getName(),
				shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void unansweredWrongOrLateAnswersAreRefused() {
		ReportSteps.login();
		QueryReportActivity screen = questions();
		ListView list = screen.findViewById(R.id.result_list);
		// Only two of the three questions are answered, so the screen refuses locally with a
		// toast.
		answer(screen, 1, 2);
		assertEquals(app.getString(R.string.bargain_invalid_options), ShadowToast.getTextOfLatestToast());

		// Kept so that the test can see the list get a new adapter when the questions are asked
		// again.
		ListAdapter asked = list.getAdapter();
		// The third answer is wrong (4 instead of 3), so the server refuses and the screen stays
		// on page 0.
		answer(screen, 1, 2, 4);
		assertEquals("身份验证未通过，请重新回答问题", ShadowToast.getTextOfLatestToast());
		assertPage(0, screen);
		// the restart reply asks the questions again
		ServerTestSupport.await(() -> list.getAdapter() != asked && list.getVisibility() == View.VISIBLE);
		assertNotSame(asked, list.getAdapter());
	}

	@Test
	public void rowOfAQuestionWithFewerOptionsShowsOnlyThose() {
		ReportSteps.login();
		ListView list = questions().findViewById(R.id.result_list);
		ServerTestSupport.await(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
		ListAdapter questions = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		((SurveyQuestion) questions.getItem(2)).answers.subList(2, 5).clear();
		// The row built for question 0 is passed back as the recycled view, so the adapter must
		// hide option rows that this view still shows.
		View row = questions.getView(2, questions.getView(0, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.layout_option2).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.layout_option3).getVisibility());
	}

	@Test
	public void queryCodeFetchesTheReport() {
		ReportSteps.login();
		QueryReportActivity asked = questions();
		answer(asked, 1, 2, 3);
		String code = CreditServer.queryCode(ReportSteps.USER);
		// Right answers schedule exactly one reminder alarm.
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertPage(1, open(null));
		QueryReportActivity screen = open(null);
		assertPage(2, screen);
		EditText input = screen.findViewById(R.id.pwd);
		View submit = screen.findViewById(R.id.submit);

		submit.performClick();
		// An empty code is refused on the device, before any request is sent.
		assertEquals(app.getString(R.string.toast_query_empty), ShadowToast.getTextOfLatestToast());
		input.setText("abc");
		submit.performClick();
		// A wrong code does reach the server, and the server's message is shown as a toast.
		ServerTestSupport.await(() -> "查询码错误".equals(ShadowToast.getTextOfLatestToast()));

		input.setText(code);
		submit.performClick();
		ServerTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertTrue(screen.isFinishing());
		// A successful fetch cancels the reminder, and the server no longer holds a query code for
		// the account.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertNull(CreditServer.queryCode(ReportSteps.USER));
		ReportDetailResponse report = (ReportDetailResponse) opened.getSerializableExtra("report");
		// Type 0 marks a report that is passed in the intent rather than loaded by id.
		assertEquals(0, opened.getIntExtra("type", -1));

		// the report comes from the intent, without a request, and becomes the account's report
		LoginHelper.setReportId("");
		ReportActivity shown = Robolectric.buildActivity(ReportActivity.class, opened).setup().get();
		assertEquals(app.getString(R.string.report_id, report.reportNo),
				((TextView) shown.findViewById(R.id.text_name)).getText().toString());
		assertEquals(report.reportNo, LoginHelper.getReportId());
	}
}

/*
 * Two Robolectric tests of AboutCreditActivity against the local server, each with a new client.
 * One checks the three article titles and that tapping the third opens AboutDetailActivity with
 * its subject and text; the other points apiBaseUrl at a path the server does not serve, waits for
 * the error layout, restores the URL and reloads.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.util.ApiUrls;

/** The about-credit articles (20) and their detail. */
@RunWith(RobolectricTestRunner.class)
public class AboutCreditTest {

	@Before
	public void setUp() {
		ServerTestSupport.start();
		// A new device id keeps this test's client_id apart from other tests'; the session is not
		// cleared here.
		ServerTestSupport.newClient();
	}

	@Test
	public void articlesOpenTheirDetail() {
		AboutCreditActivity screen = Robolectric.buildActivity(AboutCreditActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.lst);
		// Waiting for the adapter lets the answer to request 20 arrive before the titles are read.
		ServerTestSupport.await(() -> list.getAdapter() != null);
		// The expected text is each shown title followed by |, in list order.
		assertEquals("什么是个人信用报告|如何保持良好的信用记录|逾期记录会保留多久|", ReportSteps.shown(list));

		// Position 2 is the third article; the row view at that position is passed along with it.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		AboutDetailActivity detail = Robolectric.buildActivity(AboutDetailActivity.class, opened).setup().get();
		assertEquals("逾期记录会保留多久", ((TextView) detail.findViewById(R.id.credit_subject)).getText().toString());
		assertEquals("不良信用记录自不良行为终止之日起保存5年，5年后自动删除。",
				((TextView) detail.findViewById(R.id.credit_content)).getText().toString());
	}

	@Test
	public void failedLoadCanBeReloaded() {
		// The base URL is static and shared with every other test, so it is saved here and put
		// back once the failure has shown.
		String base = ApiUrls.apiBaseUrl;
		ApiUrls.apiBaseUrl = "http://127.0.0.1:8095/no_such_api/";
		AboutCreditActivity screen = Robolectric.buildActivity(AboutCreditActivity.class).setup().get();
		View failed = screen.findViewById(R.id.network_error_layout);
		ServerTestSupport.await(() -> failed.getVisibility() == View.VISIBLE);
		// Restored before the reload, so the second request reaches the working path.
		ApiUrls.apiBaseUrl = base;

		screen.findViewById(R.id.reload_button).performClick();
		ListView list = screen.findViewById(R.id.lst);
		ServerTestSupport.await(() -> list.getAdapter() != null);
		assertEquals(View.GONE, failed.getVisibility());
		// Three items, as many as the titles checked in the other test.
		assertEquals(3, list.getCount());
	}
}

/*
 * Tests GetCreditGradeActivity: the start button depends on the auth state, a grading run stores
 * its score, the dial draws the score and result, and stored values are shown offline or after a
 * failed request. dial() captures what the score view draws by handing it a Canvas that records
 * each drawText string instead of pixels. animate() advances the main looper far enough for the
 * dial to finish, so dial() always reads the final frame.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.PrefsUtil;

/** The credit grade (42) and its score dial. */
@RunWith(RobolectricTestRunner.class)
public class CreditGradeTest {
	/**
	 * The application context, used to resolve resource strings and to reach the connectivity
	 * service.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	private static GetCreditGradeActivity open() {
		return Robolectric.buildActivity(GetCreditGradeActivity.class).setup().get();
	}

	/** The texts the score dial draws: the score, then the result once the animation ends. */
	private static List<String> dial(GetCreditGradeActivity screen) {
		List<String> texts = new ArrayList<>();
		// The 600×600 bitmap only gives draw() a target; the overridden drawText keeps the strings
		// in drawing order.
		screen.findViewById(R.id.progressBar).draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	/** Lets the dial run to its end (a step of 5 every 10 ms after 1 s). */
	private static void animate() {
		// Five seconds covers the whole run. For a score of 693 that is about 139 steps of 5 at 10
		// ms each, roughly 1.4 s, plus the 1 s delay, about 2.4 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	@Test
	public void startNeedsAReport() {
		View start = open().findViewById(R.id.start);
		// With no report the click toasts no_report; after setAuthState(1), the same click toasts
		// reporting instead.
		start.performClick();
		assertEquals(app.getString(R.string.no_report), ShadowToast.getTextOfLatestToast());
		LoginHelper.setAuthState(1);
		start.performClick();
		assertEquals(app.getString(R.string.reporting), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gradeDialRunsToTheScore() {
		ReportSteps.login();
		ReportSteps.newReport();
		ReportSteps.login();
		GetCreditGradeActivity screen = open();
		screen.findViewById(R.id.start).performClick();
		// Idling runs the click's posted work so its dialog shows; the test then waits for the
		// server reply to close it.
		ShadowLooper.idleMainLooper();
		ServerTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		animate();
		// The dial draws the score, then the result text. The summary view stays INVISIBLE, and
		// the score is saved under ce_shi_fen_shu in the "credit" prefs.
		assertEquals(Arrays.asList("693", "良好"), dial(screen));
		assertEquals("您的信用状况良好，请继续保持按时还款的习惯。", ((TextView) screen.findViewById(R.id.score)).getText().toString());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.summary).getVisibility());
		assertEquals(693, PrefsUtil.getInt("credit", "ce_shi_fen_shu", 0));
	}

	@Test
	public void storedGradeShowsOffline() {
		// Stored progress, score, summary and result that the screen has to show without a
		// network.
		PrefsUtil.putInt("ce_shi_jin_du", 18);
		PrefsUtil.putInt("ce_shi_fen_shu", 700);
		PrefsUtil.putString("ce_shi_zong_jie", "您的信用状况良好。");
		PrefsUtil.putString("ce_shi_jie_guo", "良好");
		// A null active network makes the device look offline, so only the stored values can fill
		// the screen.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Left and opened again before the dial starts.
		GetCreditGradeActivity screen = Robolectric.buildActivity(GetCreditGradeActivity.class).setup().pause().resume().get();
		animate();
		assertEquals(Arrays.asList("700", "良好"), dial(screen));
		assertEquals("您的信用状况良好。", ((TextView) screen.findViewById(R.id.score)).getText().toString());
	}

	@Test
	public void failedGradeShowsItsMessage() {
		PrefsUtil.putInt("ce_shi_jin_du", 17);
		// apiBaseUrl is static, so it is pointed at an unused local path to make the request fail,
		// then restored in finally for later tests.
		String base = ApiUrls.apiBaseUrl;
		ApiUrls.apiBaseUrl = "http://127.0.0.1:8095/no_such_api/";
		try {
			GetCreditGradeActivity screen = open();
			ServerTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
			animate();
			// After the failure the dial draws only the score "0", with no result text.
			assertEquals(Arrays.asList("0"), dial(screen));
		} finally {
			ApiUrls.apiBaseUrl = base;
		}
	}
}

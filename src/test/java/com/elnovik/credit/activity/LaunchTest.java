/*
 * Covers the splash screen's timed handoff to the intro or home, and the intro's pages, advancing
 * the main looper's clock to pass the splash delay. A preference holding the version whose intro
 * was seen decides where the splash goes. The intro writes that value and the "new" flag, which
 * the home screen then reads to open the login screen.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.AppVersion;
import com.elnovik.credit.util.PrefsUtil;

/** The launch (splash, then intro or home) and the intro pages; the first run is in StartTest. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	@Test
	public void introSeenGoesStraightHome() {
		// Marking the current version's intro as seen sends the splash to home instead.
		PrefsUtil.putInt("introduce_version", AppVersion.getVersionCode());
		// Only create() runs, so the splash's delayed start is pending but hasn't run yet.
		InitActivity splash = Robolectric.buildActivity(InitActivity.class).create().get();
		assertEquals("版本 1.0", ((TextView) splash.findViewById(R.id.text_version)).getText().toString());
		splash.onBackPressed();
		// After 1100 ms nothing has started. After 100 ms more (1200 in all), home starts and the
		// splash finishes, so the delay lies between the two, and the earlier back press didn't
		// cancel it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// apiBaseUrl is a static value fixed when the process started.
		assertEquals("http://127.0.0.1:8095/zx_api/", ApiUrls.apiBaseUrl);	// read when the process started
	}

	@Test
	public void introShowsEnterOnLastPageAndAsksToLogIn() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Opening the intro records the version it was shown for and sets "new", as on a first
		// install.
		assertEquals(AppVersion.getVersionCode(), PrefsUtil.getInt("credit", "introduce_version", 0));
		assertTrue(PrefsUtil.getBoolean("credit", "new"));	// a first install
		intro.onBackPressed();
		assertFalse(intro.isFinishing());

		ViewPager pager = (ViewPager) intro.findViewById(R.id.intro_view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		// The enter button is hidden on the first page and shows only on the last one (index 2 of
		// 3).
		assertNull(shownEnter(pager));
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		RadioGroup dots = (RadioGroup) intro.findViewById(R.id.group_view_pager);
		// The dot for the current page uses guide_img_sel; the others use guide_img.
		assertEquals(R.drawable.guide_img_sel, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.guide_img, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		shownEnter(pager).performClick();
		Intent home = shadowOf(intro).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(intro.isFinishing());

		// Home built from the intro's intent, with "new" set and nobody logged in, opens login for
		// result with "new" set to true.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertTrue(login.intent.getBooleanExtra("new", false));
	}

	/** The enter button shown on the pages the pager holds, or null. */
	private static View shownEnter(ViewPager pager) {
		View shown = null;
		// The pager holds only some pages as children, so each held page is checked, and the check
		// fails if more than one shows its button.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View enter = pager.getChildAt(i).findViewById(R.id.button_enter);
			if (enter.isShown()) {
				assertNull("two enter buttons", shown);
				shown = enter;
			}
		}
		return shown;
	}
}

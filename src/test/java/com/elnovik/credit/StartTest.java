/*
 * One start of the app, end to end: the server is started, the session cleared, InitActivity built
 * and the clock moved past its splash delay. If the started intent is for IntroActivity, the test
 * pages to the last intro page and taps enter; either way the next screen must be MainActivity,
 * which is built and left to run until its banner container has three children. The screen name
 * and every visible text are then printed for inspection.
 */
package com.elnovik.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.elnovik.credit.activity.InitActivity;
import com.elnovik.credit.activity.IntroActivity;
import com.elnovik.credit.activity.MainActivity;
import com.elnovik.credit.util.LoginHelper;

/**
 * The app's start: launches InitActivity (the launcher) against the server stand-in, follows it
 * through the intro to the home screen and prints the screen reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startReachesHomeScreen() {
		ServerTestSupport.start();
		LoginHelper.clearSession();	// a fresh process: nobody logged in
		// setup runs create, start and resume, so the splash timer is already posted.
		Activity screen = Robolectric.buildActivity(InitActivity.class).setup().get();
		// idleFor moves the paused clock forward 1200 ms and runs whatever falls due, including
		// the delayed start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));	// the splash delay

		// The intent recorded by startActivity, or null when nothing was started.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertNotNull("the splash screen started nothing", next);
		// Only the intro needs extra steps; any other target falls through to the MainActivity
		// check.
		if (IntroActivity.class.getName().equals(next.getComponent().getClassName())) {	// first run
			screen = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
			View enter = lastPageEnter(screen);
			enter.performClick();
			next = shadowOf(screen).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Built with the recorded intent, so MainActivity gets the extras the previous screen
		// sent.
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup banners = (ViewGroup) home.findViewById(R.id.credit_activity_container);
		// Banners come over the network, so the looper is pumped until three are added; fewer
		// after 15 s fails the test.
		ServerTestSupport.await(() -> banners.getChildCount() == 3);	// the server's banners (request 37)

		System.out.println("screen: " + home.getClass().getSimpleName());
		printTexts(home.getWindow().getDecorView());
		System.out.println("banners: " + banners.getChildCount());
	}

	/** Swipes the intro to its last page and returns the enter button shown there. */
	private static View lastPageEnter(Activity intro) {
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) intro.findViewById(R.id.intro_view_pager);
		// Jumps to the last index; idle then lets the pager lay out the new page.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The pager can also keep neighbouring pages as children, so isShown picks the button on
		// the page actually visible.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View enter = pager.getChildAt(i).findViewById(R.id.button_enter);
			if (enter.isShown())
				return enter;
		}
		throw new AssertionError("no enter button on the last intro page");
	}

	private static void printTexts(View view) {
		// A hidden view is skipped with its whole subtree; empty texts are not printed.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		// Depth-first recursion prints texts in layout order.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}

/*
 * Base class for the account tests: the @Before gives each test a new client with no session, and
 * static helpers wrap building screens, finding views, typing and reading texts and strings. The
 * click helpers press a view, then pump the main looper through ServerTestSupport.await until a
 * toast or a TipDialog appears. The captcha helpers pair the image on screen with
 * CreditServer.lastCaptcha for this test's client, so a test can type the right captcha.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;

import server.CreditServer;

/**
 * Shared steps of the account tests: each test is a client of its own with no session;
 * typing, toasts, the tip dialog, the captcha the screen loaded and its refusal.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountSteps {
	/**
	 * Set before each test; the captcha helpers use it to ask the server what it drew for this
	 * client.
	 */
	String client;

	@Before
	public void newClient() {
		client = ServerTestSupport.freshClient();
	}

	static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The view of the activity's fragment at this pager position. */
	static View page(FragmentActivity activity, int position) {
		// getFragments lists fragments in the order they were added, which is taken here as the
		// pager position.
		return activity.getSupportFragmentManager().getFragments().get(position).getView();
	}

	/**
	 * setText fires the field's text watchers just as typing would.
	 */
	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * args fill the format placeholders of the string resource.
	 */
	static String string(int id, Object... args) {
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	/** Clicks the view and waits for the toast it leads to; returns the toast's text. */
	static String toastAfterClick(View root, int id) {
		// The count is taken before the click, so a toast shown earlier cannot end the wait.
		int shown = ShadowToast.shownToastCount();
		root.findViewById(id).performClick();
		ServerTestSupport.await(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	static void assertToast(int toast, View root, int button) {
		assertEquals(string(toast), toastAfterClick(root, button));
	}

	/** Clicks the view and waits for the TipDialog it leads to (its text comes 200 ms later). */
	static Dialog tipAfterClick(View root, int id) {
		root.findViewById(id).performClick();
		// The dialog counts only once it is showing and its content, with the close icon, is in
		// place.
		ServerTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ivClose) != null);
		// Moves the clock 200 ms so the delayed message text is set before the dialog is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return ShadowDialog.getLatestDialog();
	}

	static String tipText(Dialog tip) {
		// The message is read from the dialog's own window, not from the activity.
		return text(tip.getWindow().getDecorView(), R.id.tvMessage);
	}

	/**
	 * Waits until the screen shows the captcha image it loads; returns the text the stand-in drew
	 * on it (the image loader may fetch it twice, so only the last one counts).
	 */
	String shownCaptcha(View root, int image) {
		View view = root.findViewById(image);
		// A visible image marks the captcha as loaded; its text then comes from the server's
		// record for this client.
		ServerTestSupport.await(() -> view.getVisibility() == View.VISIBLE);
		return CreditServer.lastCaptcha(client);
	}

	/** Taps the captcha to load another; returns the text drawn on the new image. */
	String tapCaptcha(View root, int container, int image) {
		// The text before the tap, kept to check that the tap brought a different captcha.
		String shown = shownCaptcha(root, image);
		root.findViewById(container).performClick();
		String fresh = shownCaptcha(root, image);
		assertNotEquals(shown, fresh);
		return fresh;
	}

	/**
	 * Types the captcha shown and submits: the server refuses with msg, the screen clears the
	 * captcha field and loads a new captcha.
	 */
	void assertCaptchaRefused(String msg, View root, int input, int image, int submit) {
		// The correct captcha is typed, so the refusal compared below is the one the screen shows
		// with msg.
		String captcha = shownCaptcha(root, image);
		type(root, input, captcha);
		assertEquals(msg, toastAfterClick(root, submit));
		// An empty field and a different captcha show the screen reset after the refusal.
		assertEquals("", text(root, input));
		assertNotEquals(captcha, shownCaptcha(root, image));
	}
}

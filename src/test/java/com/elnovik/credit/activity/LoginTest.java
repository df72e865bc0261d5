/*
 * Drives LoginActivity against the local server through the AccountSteps helpers. open builds the
 * screen from an intent and returns its root view. logIn fills both fields, and submit clicks and
 * waits until the screen finishes, returning the activity for result checks. LoginNameDao keeps
 * the login history that later steps read back.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.model.KeyValue;
import com.elnovik.credit.storage.LoginNameDao;
import com.elnovik.credit.util.LoginHelper;

/** Logging in (request 1) with the captcha when asked, the login history and picking from it. */
public class LoginTest extends AccountSteps {

	private static View open(Intent intent) {
		// The root view's context is the activity itself, which lets submit cast it back.
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get().findViewById(R.id.root_layout);
	}

	/** Clicks login and waits for the screen to close. */
	private static LoginActivity submit(View root) {
		root.findViewById(R.id.button_login).performClick();
		LoginActivity login = (LoginActivity) root.getContext();
		// The screen finishes only after the server's reply, so the test polls.
		ServerTestSupport.await(login::isFinishing);
		return login;
	}

	private static LoginActivity logIn(String name, String pwd) {
		View root = open(new Intent());
		type(root, R.id.edit_account, name);
		type(root, R.id.edit_password, pwd);
		return submit(root);
	}

	@Test
	public void logsInKeepsTheHistoryAndPicksFromIt() {
		// The first login gives the history a second, older name.
		logIn("zhangwei01", "abc12345");
		LoginActivity login = logIn("u_history", "abc12345");
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(LoginHelper.isLoggedIn());
		assertEquals("u_history", LoginHelper.getUserName());
		assertEquals("13900000701", LoginHelper.getMobile());

		// The newest login is filled in; touching the field lists the names, newest first.
		View root = open(new Intent());
		assertEquals("u_history", text(root, R.id.edit_account));
		type(root, R.id.edit_password, "typed");
		// A down touch at (5, 5) on the account field opens the history list.
		root.findViewById(R.id.edit_account).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		ListView history = root.findViewById(R.id.list_history);
		assertEquals(View.VISIBLE, history.getVisibility());
		assertEquals("u_history", text(history.getAdapter().getView(0, null, history), R.id.name));
		assertEquals("zhangwei01", text(history.getAdapter().getView(1, null, history), R.id.name));
		// Picking the older name fills the account field, clears the typed password, focuses the
		// password field and hides the list.
		history.performItemClick(null, 1, 1);
		assertEquals("zhangwei01", text(root, R.id.edit_account));
		assertEquals("", text(root, R.id.edit_password));
		assertTrue(root.findViewById(R.id.edit_password).isFocused());
		assertEquals(View.GONE, history.getVisibility());

		// Logging in again moves the name to the top; its password is kept for the auto-login.
		type(root, R.id.edit_password, "abc12345");
		submit(root);
		// The newest entry is now the picked name, stored with its password.
		KeyValue latest = new LoginNameDao().getLatestLogin();
		assertEquals("zhangwei01", latest.key);
		assertEquals("abc12345", latest.value);
	}

	@Test
	public void checksTheFieldsAndTheCaptcha() {
		// A "code" extra of true shows the captcha section from the start.
		View root = open(new Intent().putExtra("code", true));
		assertEquals(View.VISIBLE, root.findViewById(R.id.layout_captcha).getVisibility());
		// The fields are checked in order (account, password, captcha), each with its own toast,
		// before any request is sent.
		type(root, R.id.edit_account, "");
		assertToast(R.string.login_no_account, root, R.id.button_login);
		type(root, R.id.edit_account, "zhangwei01");
		assertToast(R.string.register_input_password, root, R.id.button_login);
		type(root, R.id.edit_password, "abc12345");
		assertToast(R.string.register_input_code, root, R.id.button_login);

		// A wrong captcha is refused: the field is cleared and a new image is loaded.
		shownCaptcha(root, R.id.image_captcha);
		// The server refuses "1111" as the captcha answer, and the login fails.
		type(root, R.id.edit_captcha, "1111");
		assertToast(R.string.login_fail, root, R.id.button_login);
		assertEquals("", text(root, R.id.edit_captcha));
		// The answer tapCaptcha produces for the shown image is typed, and the login then
		// succeeds.
		type(root, R.id.edit_captcha, tapCaptcha(root, R.id.layout_view_container, R.id.image_captcha));
		submit(root);
		assertTrue(LoginHelper.isLoggedIn());
	}

	@Test
	public void aRefusalWhileOfflineSaysSo() {
		// With no active network, a failed login is reported as the network being disabled.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		View root = open(new Intent());
		type(root, R.id.edit_account, "zhangwei01");
		type(root, R.id.edit_password, "wrong-pwd");
		assertToast(R.string.alert_network_disabled, root, R.id.button_login);
		assertFalse(LoginHelper.isLoggedIn());
	}
}

package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/**
 * Shared steps of the account tests (issue 7): each test is a client of its own with no session;
 * typing, toasts, the tip dialog, the captcha the screen loaded, a login.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountSteps {
	String client;

	@Before
	public void newClient() {
		ServerTestSupport.start();
		client = ServerTestSupport.newClient();
		LoginHelper.clearSession();
	}

	static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The view of the activity's fragment at this pager position. */
	static View page(FragmentActivity activity, int position) {
		return activity.getSupportFragmentManager().getFragments().get(position).getView();
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String string(int id, Object... args) {
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	/** Clicks the view and waits for the toast it leads to; returns the toast's text. */
	static String toastAfterClick(View root, int id) {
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
		ServerTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ivClose) != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return ShadowDialog.getLatestDialog();
	}

	static String tipText(Dialog tip) {
		return text(tip.getWindow().getDecorView(), R.id.tvMessage);
	}

	/**
	 * Waits until the screen shows the captcha image it loads; returns the text the stand-in drew
	 * on it (the image loader may fetch it twice, so only the last one counts).
	 */
	String shownCaptcha(View root, int image) {
		View view = root.findViewById(image);
		ServerTestSupport.await(() -> view.getVisibility() == View.VISIBLE);
		return CreditServer.lastCaptcha(client);
	}

	/** Taps the captcha to load another; returns the text drawn on the new image. */
	String tapCaptcha(View root, int container, int image) {
		String shown = shownCaptcha(root, image);
		root.findViewById(container).performClick();
		String fresh = shownCaptcha(root, image);
		assertNotEquals(shown, fresh);
		return fresh;
	}

	/** Logs in through request 1 and keeps the user as LoginActivity does. */
	static void login(String name, String pwd) {
		BaseResponse answer = call(1, "name", name, "pwd", pwd);
		assertEquals(answer.msg, 0, answer.code);
		LoginHelper.setLoggedIn(true);
		LoginHelper.applyUserInfo((UserInfoResponse) answer);
	}

	static BaseResponse call(int id, String... keysAndValues) {
		Bundle data = new Bundle();
		for (int i = 0; i < keysAndValues.length; i += 2)
			data.putString(keysAndValues[i], keysAndValues[i + 1]);
		BaseResponse[] answer = new BaseResponse[1];
		new CreditApi((code, response) -> answer[0] = response).request(id, data);
		ServerTestSupport.await(() -> answer[0] != null);
		return answer[0];
	}
}

package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/** Shared steps of the account tests (issue 7): typing, clicking, toasts, captcha, a login. */
final class AccountSteps {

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

	/** The view of the activity's fragment at this pager position. */
	static View page(FragmentActivity activity, int position) {
		Fragment fragment = activity.getSupportFragmentManager().getFragments().get(position);
		return fragment.getView();
	}

	/** Waits until the screen's captcha load reached the stand-in; returns the text drawn. */
	static String shownCaptcha(String client) {
		ServerTestSupport.await(() -> CreditServer.lastCaptcha(client) != null);
		return CreditServer.lastCaptcha(client);
	}

	/** Logs in through request 1 and keeps the user as LoginActivity does. */
	static void login(String name, String pwd) {
		Bundle data = new Bundle();
		data.putString("name", name);
		data.putString("pwd", pwd);
		BaseResponse answer = call(1, data);
		assertEquals(answer.msg, 0, answer.code);
		LoginHelper.setLoggedIn(true);
		LoginHelper.applyUserInfo((UserInfoResponse) answer);
	}

	static BaseResponse call(int id, Bundle data) {
		BaseResponse[] answer = new BaseResponse[1];
		new CreditApi((code, response) -> answer[0] = response).request(id, data);
		ServerTestSupport.await(() -> answer[0] != null);
		return answer[0];
	}
}

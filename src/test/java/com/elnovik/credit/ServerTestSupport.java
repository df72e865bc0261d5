/*
 * Helpers that run CreditApi requests against the local CreditServer inside Robolectric tests.
 * start brings the server up, newClient gives the test its own device id and so its own client_id,
 * and call sends one request and pumps the paused main looper through await until the answer
 * comes. login builds on call and leaves LoginHelper in the logged-in state.
 */
package com.elnovik.credit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/**
 * For tests under Robolectric that talk to the server stand-in (stubs/server).
 */
public final class ServerTestSupport {
	/**
	 * Counts clients over the whole run, so two ids never match even within one nanoTime tick.
	 */
	private static int clients;

	/** Starts the stand-in (once per run); the application has filled ApiUrls from the shipped settings. */
	public static void start() {
		try {
			// A start failure becomes an AssertionError, so the calling test fails at once.
			CreditServer.start();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Gives this device a device id of its own, so the test gets a client_id (and session) of its
	 * own; returns that client_id.
	 */
	public static String newClient() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The counter and nanoTime make each id unique, for example test-device-3-123456789.
		Shadows.shadowOf(phone).setDeviceId("test-device-" + (++clients) + "-" + System.nanoTime());
		return DeviceUtil.getDeviceId();
	}

	/** start(), a client of its own (newClient()) and nobody logged in; returns that client_id. */
	public static String freshClient() {
		start();
		String client = newClient();
		// Clears any session an earlier test left, so the new client starts logged out.
		LoginHelper.clearSession();
		return client;
	}

	/**
	 * Runs the paused main looper until done holds; answers arrive on the main looper. Fails after
	 * 15 s.
	 */
	public static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		// The condition is checked first, so one already true returns at once; otherwise each pass
		// runs the queued main-looper tasks, then sleeps 10 ms so the HTTP threads can post more.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no answer within 15 s");
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Sends request id through CreditApi, with the key, value pairs as its Bundle, and waits for the answer. */
	public static BaseResponse call(int id, String... keyValues) {
		Bundle data = new Bundle();
		// Keys and values are read in pairs; an odd count throws ArrayIndexOutOfBoundsException at
		// the last key.
		for (int i = 0; i < keyValues.length; i += 2)
			data.putString(keyValues[i], keyValues[i + 1]);
		// A one-element array lets the lambda store the answer, since captured locals must be
		// effectively final.
		BaseResponse[] answer = new BaseResponse[1];
		// The request id passed to the listener is ignored; only the response is kept.
		new CreditApi((code, response) -> answer[0] = response).request(id, data);
		await(() -> answer[0] != null);
		return answer[0];
	}

	/** Logs in through request 1 and keeps the user as LoginHelper.onResult does. */
	public static void login(String name, String pwd) {
		BaseResponse answer = call(1, "name", name, "pwd", pwd);
		// On failure the server's msg becomes the assertion message.
		assertEquals(answer.msg, 0, answer.code);
		LoginHelper.setLoggedIn(true);
		// The cast holds because request 1 is read as UserInfoResponse and code 0 rules out the
		// code -1 failure object.
		LoginHelper.applyUserInfo((UserInfoResponse) answer);
	}
}

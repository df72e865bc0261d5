package com.elnovik.credit;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.elnovik.credit.activity.InitActivity;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.DeviceUtil;

import server.CreditServer;

/**
 * For tests under Robolectric that talk to the server stand-in (stubs/server).
 */
public final class ServerTestSupport {
	private static int clients;

	/** Starts the stand-in (once per run) and fills ApiUrls from the shipped settings. */
	public static void start() {
		try {
			CreditServer.start();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		InitActivity.loadConfig(RuntimeEnvironment.getApplication());
	}

	/**
	 * Gives this device a device id of its own, so the test gets a client_id (and session) of its
	 * own; returns that client_id.
	 */
	public static String newClient() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		Shadows.shadowOf(phone).setDeviceId("test-device-" + (++clients) + "-" + System.nanoTime());
		return DeviceUtil.getDeviceId2();
	}

	/** Loads the captcha image as the app does and returns the text the stand-in drew on it. */
	public static String captcha() {
		try (InputStream in = new URL(ApiUrls.getCodeImgUrl()).openStream()) {
			while (in.read() >= 0) {
			}
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		return CreditServer.lastCaptcha(DeviceUtil.getDeviceId2());
	}

	/**
	 * Runs the paused main looper until done holds; answers arrive on the main looper. Fails after
	 * 15 s.
	 */
	public static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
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
}

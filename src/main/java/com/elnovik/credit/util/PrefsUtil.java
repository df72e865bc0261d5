/*
 * Wraps SharedPreferences reads and writes. The readers open the file named by tag, but every
 * writer uses the file "credit", so a written value is read back only with tag "credit". Writes
 * use commit, which blocks until the data is stored.
 */
package com.elnovik.credit.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnovik.credit.MainApplication;

public final class PrefsUtil {
	/**
	 * 获取保存的Int数据
	 */
	public static int getInt(String tag, String key, int defaultValue) {
		SharedPreferences prefs;
		try {
			prefs = MainApplication.getInstance().getSharedPreferences(tag,
					Context.MODE_PRIVATE);
			return prefs.getInt(key, defaultValue);
		} catch (NullPointerException e) {
			return defaultValue;
		}
	}
	/**
	 * 保存Int数据
	 */
	public static void putInt(String key, int value) {
		SharedPreferences prefs = MainApplication.getInstance()
				.getSharedPreferences("credit",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes synchronously and returns whether it succeeded; that result is ignored
		// here.
		editor.commit();
	}
	/**
	 * 获取保存的字符串数据
	 */
	public static String getString(String tag, String key, String defaultValue) {
		SharedPreferences prefs;
		try {
			prefs = MainApplication.getInstance().getSharedPreferences(tag,
					Context.MODE_PRIVATE);
			return prefs.getString(key, defaultValue);
		} catch (NullPointerException e) {
			return "";
		}

	}
	/**
	 * 保存String字符串
	 */
	public static void putString(String key, String value) {
		SharedPreferences prefs = MainApplication.getInstance()
				.getSharedPreferences("credit",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	/**
	 * 获取保存的布尔数据，读取失败时返回true
	 */
	public static boolean getBoolean(String tag, String key) {
		SharedPreferences prefs;
		try {
			prefs = MainApplication.getInstance().getSharedPreferences(tag,
					Context.MODE_PRIVATE);
			// An absent key reads as false.
			return prefs.getBoolean(key, false);
		} catch (NullPointerException e) {
			return true;
		}

	}
	/**
	 * Writes to the same "credit" file with the same synchronous commit as the other writers.
	 */
	public static void putBoolean(String key, boolean value) {
		SharedPreferences prefs = MainApplication.getInstance()
				.getSharedPreferences("credit",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

}

/*
 * Shows short toasts from a string resource or a literal, using the application instance as
 * context, so no activity is needed.
 */
package com.elnovik.credit.util;

import android.widget.Toast;

import com.elnovik.credit.MainApplication;

/**
 * Toast显示文字消息
 */
public final class ToastUtil {

	/**
	 * 显示文字消息，从string.xml获取
	 */
	public static void showToast(int resId) {
		Toast.makeText(MainApplication.getInstance(), resId,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 同showToast(int)
	 */
	public static void show(int resId) {
		showToast(resId);
	}

	/**
	 * 显示文字消息，直接显示传递过来的参数
	 */
	public static void showToast(String value) {
		// Values that StringUtil.isEmpty accepts show nothing.
		if (!StringUtil.isEmpty(value)) {
			Toast.makeText(MainApplication.getInstance(), value,
					Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Reads the app's version name and version code from the package manager for the application's own
 * package, returning "" or -1 when the lookup throws NameNotFoundException.
 */
package com.elnovik.credit.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.elnovik.credit.MainApplication;

/**
 * APP版本信息
 */
public final class AppVersion {
	/**
	 * 获取APP版本名
	 */
	public static String getVersionName() {
		String version = "";
		String pkName;
		try {
			pkName = MainApplication.getInstance().getPackageName();
			Context ctx = MainApplication.getInstance()
					.getApplicationContext();
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(pkName,
					PackageManager.GET_CONFIGURATIONS);
			// Only versionName is read here; the configuration data requested by
			// GET_CONFIGURATIONS goes unused.
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	/**
	 * 获取APP版本号
	 */
	public static int getVersionCode() {
		// -1 marks a failed lookup, since real version codes are positive.
		int version = -1;
		String pkName;
		try {
			pkName = MainApplication.getInstance().getPackageName();
			Context ctx = MainApplication.getInstance()
					.getApplicationContext();
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(pkName,
					PackageManager.GET_CONFIGURATIONS);
			version = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}

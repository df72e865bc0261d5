/*
 * Queries about the device and environment, all built on MainApplication.getInstance(). They cover
 * display metrics, manifest meta-data, network state, status bar height and an encrypted device
 * identifier. When telephony gives no id, getDeviceId falls back to a timestamp saved through
 * PrefsUtil. Either value is then passed through AesCrypto.encrypt, so callers never receive the
 * raw id.
 */
package com.elnovik.credit.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.elnovik.credit.MainApplication;

import java.lang.reflect.Field;

@SuppressWarnings({"deprecation", "rawtypes"})
public final class DeviceUtil {

	public static int dpToPx(float dp) {
		DisplayMetrics displayMetrics = MainApplication.getInstance().getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5,
		// plus 0.5 gives 5.
		int px = (int)(dp * displayMetrics.density + 0.5f);
		return px;
	}
	
	public static int getScreenWidth() {
		return MainApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
	}

    /**
     * 获取渠道
     *
     * @return 渠道号
     */
    public static String getChannel() {
        return getMetaData("UMENG_CHANNEL");
    }

    public static String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) MainApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String strDeviceId = telephonyManager.getDeviceId();
        // With no telephony id, the first call stores the current time under imei. Later calls
        // read that saved value back from the credit preferences, so the id stays the same across
        // calls.
        if (StringUtil.isEmpty(strDeviceId)) {
            if (StringUtil.isEmpty(PrefsUtil.getString("credit", "imei", "").trim())) {
                strDeviceId = DateUtil.getCurrentTime();

                PrefsUtil.putString("imei", strDeviceId);
            } else {
                strDeviceId = PrefsUtil.getString("credit", "imei", "").trim();
            }
        }
        // The result is the uppercase hex output of AesCrypto.encrypt, or null if encryption
        // fails.
        strDeviceId = AesCrypto.encrypt("YOUR_AES_KEY_16B", strDeviceId);

        return strDeviceId;
    }

    private static String getMetaData(String metaName) {
        try {
            ApplicationInfo appInfo = MainApplication.getInstance().getPackageManager()
                    .getApplicationInfo(MainApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries. The resulting
            // exception is caught like any other lookup failure, and every failure returns an
            // empty string.
            Object value = appInfo.metaData.get(metaName);
            if (value != null) {
                return value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    
    public static int getStatusBarHeight() {
        Class dimenClass;
        Object dimens;
        Field field;
        int resId, height = 0;
        try {
            // Reads the framework's internal status_bar_height dimension id by reflection. Any
            // failure, such as the class or field being unavailable, leaves the height at 0.
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimens = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            resId = Integer.parseInt(field.get(dimens).toString());
            height = MainApplication.getInstance().getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * 检查是否连接网络
     *
     * @return boolean true代表连接
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network counts as no connection; otherwise isAvailable decides.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }

}

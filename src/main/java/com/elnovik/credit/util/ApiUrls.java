package com.elnovik.credit.util;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

public final class ApiUrls {
	
	public static String apiBaseUrl;
	public static String pdfUrl;
	public static String reportUrl;
	public static String resultUrl;
	public static String codeImgUrlBase;
	public static String uploadUrl;
	public static String clientId;
	/**
	 * 封装上传图片
	 */
	public static com.c.a.a.i createImageRequest(File file) {
		com.c.a.a.i params = new com.c.a.a.i();

		try {
			params.a("img", file);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return params;
	}
	/**
	 * 获取验证码图片地址
	 */
	public static String getCodeImgUrl() {
		Log.i("code_img", "getCodeImgUrl");
		// The device id is sent as client_id on every call.
		String urlParams = "?client_id=" + DeviceUtil.getDeviceId2();
		return codeImgUrlBase + urlParams;
	}
}

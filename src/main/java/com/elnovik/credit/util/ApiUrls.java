/*
 * Holds server endpoints as static fields assigned elsewhere, and builds an image upload request
 * and the code image URL from them.
 */
package com.elnovik.credit.util;

import android.util.Log;

import com.loopj.android.http.RequestParams;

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
	public static RequestParams createImageRequest(File file) {
		RequestParams params = new RequestParams();

		try {
			// A missing file is only logged, so the caller gets params without the "img" part.
			params.put("img", file);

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
		String urlParams = "?client_id=" + DeviceUtil.getDeviceId();
		// codeImgUrlBase must be assigned first; the device id is appended as client_id.
		return codeImgUrlBase + urlParams;
	}
}

/*
 * One static client, one mapper and two parallel tables serve every CreditApi instance, while each
 * instance keeps only its own listener. The static block fills paths and types at the same index,
 * and request reads both for one id, so an id must be one that put registers, or 18, which never
 * touches the tables. Bundle values are sent as strings and client_id is added to every post.
 */
package com.elnovik.credit.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.net.model.AvatarResponse;
import com.elnovik.credit.net.model.EmailListResponse;
import com.elnovik.credit.net.model.FeeResponse;
import com.elnovik.credit.net.model.FicoResponse;
import com.elnovik.credit.net.model.ImageListResponse;
import com.elnovik.credit.net.model.ItemListResponse;
import com.elnovik.credit.net.model.MobileResponse;
import com.elnovik.credit.net.model.PdfResponse;
import com.elnovik.credit.net.model.QuestionnaireResponse;
import com.elnovik.credit.net.model.RecordListResponse;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.net.model.ReportListResponse;
import com.elnovik.credit.net.model.StatusResponse;
import com.elnovik.credit.net.model.SurveyResponse;
import com.elnovik.credit.net.model.UpgradeResponse;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.net.model.YearBillResponse;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.DeviceUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 网络请求封装：每个请求号对应服务器上的一个接口（ApiUrls.apiBaseUrl + 路径），参数为 Bundle 中的
 * 字符串加上 client_id，响应经 JsonResponseHandler 解密后按请求号交给 listener.onResult。
 * 请求 18（扫描记录）读本地 scanhistory 表，请求 19（上传头像）以 multipart 发送文件。
 */
public final class CreditApi {

	/**
	 * Shared by all instances and configured once in the static block, before any request can run.
	 */
	static final ObjectMapper mapper = new ObjectMapper();
	/**
	 * One HTTP client serves every instance and every request.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Size 44 covers ids 0 to 43; any larger id throws ArrayIndexOutOfBoundsException in put or
	 * request.
	 */
	private static final String[] paths = new String[44];
	private static final Class<?>[] types = new Class<?>[44];

	static {
		// Replies may carry fields the response classes lack; with this off, Jackson skips them
		// instead of failing the whole reply.
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// Each put ties an id to its path and reply class: request 1, for example, posts to
		// apiBaseUrl + "login" and its reply is read as UserInfoResponse.
		put(0, "app_status", UpgradeResponse.class);
		put(1, "login", UserInfoResponse.class);
		put(2, "register_step1", BaseResponse.class);
		put(3, "register_sms", BaseResponse.class);
		put(4, "register_step2", BaseResponse.class);
		put(5, "find_login_name", BaseResponse.class);
		put(6, "find_pwd_step1", BaseResponse.class);
		put(7, "find_pwd_step2", QuestionnaireResponse.class);
		put(8, "find_pwd_step3", BaseResponse.class);
		put(9, "modify_pwd", BaseResponse.class);
		put(10, "modify_mobile", BaseResponse.class);
		put(11, "query_mobile", MobileResponse.class);
		put(12, "query_history", ReportListResponse.class);
		put(13, "verify_answer", BaseResponse.class);
		put(14, "query_status", StatusResponse.class);
		put(15, "report_by_code", ReportDetailResponse.class);
		put(16, "report_by_id", ReportDetailResponse.class);
		put(19, "upload_avatar", AvatarResponse.class);
		put(20, "about_credit", ItemListResponse.class);
		put(21, "register_start", BaseResponse.class);
		put(22, "modify_mobile_sms", BaseResponse.class);
		put(25, "verify_questions", SurveyResponse.class);
		put(27, "fee_bind", BaseResponse.class);
		put(28, "fee_delete", BaseResponse.class);
		put(29, "fee_list", EmailListResponse.class);
		put(30, "fee_bills", FeeResponse.class);
		put(31, "fee_update_pwd", BaseResponse.class);
		put(32, "card_list", EmailListResponse.class);
		put(33, "card_delete", BaseResponse.class);
		put(34, "card_bind", BaseResponse.class);
		put(35, "card_update_pwd", BaseResponse.class);
		put(36, "card_bills", YearBillResponse.class);
		put(37, "banners", ImageListResponse.class);
		put(38, "send_report_mail", BaseResponse.class);
		put(39, "pdf_url_verify", PdfResponse.class);
		put(40, "pdf_url_mail", PdfResponse.class);
		put(41, "pdf_url_auth", PdfResponse.class);
		put(42, "credit_grade", FicoResponse.class);
		put(43, "find_pwd_sms", BaseResponse.class);
	}

	/**
	 * Writes both arrays at the same index, which keeps each path aligned with its reply class.
	 */
	private static void put(int id, String path, Class<?> type) {
		paths[id] = path;
		types[id] = type;
	}

	/**
	 * Receives every result of this instance, together with the request id it answers.
	 */
	final ResultListener listener;

	public CreditApi(ResultListener listener) {
		this.listener = listener;
	}

	/** Called for every mapped response before the listener; nothing app-wide depends on it. */
	static void handleResponse(int id, BaseResponse response) {
	}

	/**
	 * For requests that need no parameters: the post then carries only client_id.
	 */
	public void request(int id) {
		request(id, null);
	}

	public void request(int id, Bundle data) {
		if (id == 18) {	// 扫描记录只保存在本地
			// The database read happens right here on the calling thread; only the delivery of the
			// result is posted.
			final RecordListResponse local = new RecordListResponse();
			local.records = new ScanHistoryDao().listScans();
			// A null list from listScans becomes a failure with code -1, while an empty list is
			// still handed on as the RecordListResponse.
			final BaseResponse result = local.records == null ? new BaseResponse("加载失败，请重试") : local;
			// Posting to the main looper delivers the result on the UI thread and only after
			// request has returned, never during the call.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onResult(18, result);
				}
			});
			// Skips the HTTP path below; id 18 has no entry in paths or types.
			return;
		}
		RequestParams params = new RequestParams();
		if (id == 19) {	// 上传头像
			// The Bundle must hold the image under "file" as a Serializable File; no other key of
			// that Bundle is sent.
			params = ApiUrls.createImageRequest((File) data.getSerializable("file"));
		} else if (data != null) {
			// Every key is read with getString, so a value put into the Bundle as another type
			// comes out as null.
			for (String key : data.keySet()) {
				params.put(key, data.getString(key));
			}
		}
		// Added to every posted request, the avatar upload included, after the Bundle keys.
		params.put("client_id", DeviceUtil.getDeviceId());
		// The handler gets this instance, the reply class and the id, so the reply can be read
		// into types[id] and reported under the same id.
		client.post(ApiUrls.apiBaseUrl + paths[id], params, new JsonResponseHandler(this, types[id], id));
	}
}

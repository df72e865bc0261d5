package com.elnovik.credit.activity;

import android.os.Bundle;

import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/**
 * Shared steps of the report tests: log in as the ready account and bring its query to a wanted
 * status through the same requests the app sends.
 */
final class ReportSteps {
	static final String USER = "zhangwei01";
	/** The ready account's right answers, as CouponEncoder writes them. */
	static final String RIGHT = "[{\"question_id\":\"q1\",\"answer\":1},{\"question_id\":\"q2\",\"answer\":2},"
			+ "{\"question_id\":\"q3\",\"answer\":3}]";

	static BaseResponse call(int id, String key, String value) {
		Bundle data = new Bundle();
		if (key != null)
			data.putString(key, value);
		BaseResponse[] answer = new BaseResponse[1];
		new CreditApi((code, response) -> answer[0] = response).request(id, data);
		ServerTestSupport.await(() -> answer[0] != null);
		return answer[0];
	}

	/** Logs in as LoginHelper.onResult does with the answer of request 1. */
	static void login() {
		Bundle data = new Bundle();
		data.putString("name", USER);
		data.putString("pwd", "abc12345");
		UserInfoResponse[] user = new UserInfoResponse[1];
		new CreditApi((code, response) -> user[0] = (UserInfoResponse) response).requestEndpoint(1, data);
		ServerTestSupport.await(() -> user[0] != null);
		LoginHelper.setLoggedIn(true);
		LoginHelper.applyUserInfo(user[0]);
	}

	/** Status 1 (right answers) or 3 (wrong ones); returns the query code issued. */
	static String answer(boolean right) {
		call(13, "answer", right ? RIGHT : RIGHT.replace("\"answer\":3", "\"answer\":4"));
		return CreditServer.queryCode(USER);
	}

	/** A new report of the ready account, fetched with its query code; leaves status 0. */
	static ReportDetailResponse newReport() {
		return (ReportDetailResponse) call(15, "code", answer(true));
	}
}

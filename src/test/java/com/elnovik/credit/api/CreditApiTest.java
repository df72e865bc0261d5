package com.elnovik.credit.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.net.model.AvatarResponse;
import com.elnovik.credit.net.model.ItemListResponse;
import com.elnovik.credit.net.model.RecordListResponse;
import com.elnovik.credit.net.model.StatusResponse;
import com.elnovik.credit.net.model.UpgradeResponse;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.util.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class CreditApiTest {
	private final List<Integer> ids = new ArrayList<>();
	private final List<BaseResponse> answers = new ArrayList<>();
	private final ResultListener listener = (id, response) -> {
		ids.add(id);
		answers.add(response);
	};
	private final CreditApi api = new CreditApi(listener);

	@Before
	public void setUp() {
		ServerTestSupport.start();
		ServerTestSupport.newClient();
	}

	private BaseResponse next() {
		int seen = answers.size();
		ServerTestSupport.await(() -> answers.size() > seen);
		return answers.get(seen);
	}

	@Test
	public void answerReachesOnResultDecrypted() {
		api.request(20);
		BaseResponse response = next();
		assertEquals(20, (int) ids.get(0));
		assertEquals(0, response.code);
		ItemListResponse articles = (ItemListResponse) response;
		assertEquals("什么是个人信用报告", articles.items.get(0).title);

		api.request(0);
		UpgradeResponse status = (UpgradeResponse) next();
		assertEquals(0, status.code);
		assertFalse(status.isUpdateAvailable());
	}

	@Test
	public void failedCallReachesOnResultAsFailure() {
		String base = ApiUrls.apiBaseUrl;
		ApiUrls.apiBaseUrl = "http://127.0.0.1:8095/no_such_api/";
		try {
			api.request(0);
			BaseResponse response = next();
			assertEquals(0, (int) ids.get(0));
			assertNotEquals(0, response.code);
			assertNotEquals(1, response.code);
			assertEquals("加载失败，请重试", response.msg);
			assertFalse(response instanceof UpgradeResponse);
		} finally {
			ApiUrls.apiBaseUrl = base;
		}
	}

	@Test
	public void sessionComesWithLogin() {
		api.request(14);
		BaseResponse expired = next();
		assertNotEquals(0, expired.code);
		assertEquals(100001, expired.error);

		Bundle login = new Bundle();
		login.putString("name", "zhangwei01");
		login.putString("pwd", "abc12345");
		login.putString("code", ServerTestSupport.captcha());
		api.sendRequest(1, login);
		UserInfoResponse user = (UserInfoResponse) next();
		assertEquals(0, user.code);
		assertEquals("张伟", user.name);
		assertEquals("110105198503122018", user.certNo);

		api.request(14);
		StatusResponse status = (StatusResponse) next();
		assertEquals(0, status.code);
		assertEquals(0, status.status);
	}

	@Test
	public void avatarGoesUpAsMultipart() throws Exception {
		Bundle login = new Bundle();
		login.putString("name", "zhangwei01");
		login.putString("pwd", "abc12345");
		api.requestEndpoint(1, login);
		assertEquals(0, next().code);

		File file = File.createTempFile("avatar", ".jpg");
		byte[] bytes = new byte[3000];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) (i * 7);
		Files.write(file.toPath(), bytes);
		Bundle upload = new Bundle();
		upload.putSerializable("file", file);
		api.request(19, upload);
		AvatarResponse avatar = (AvatarResponse) next();
		assertEquals(0, avatar.code);
		try (InputStream in = new URL(avatar.avatarUrl).openStream()) {
			java.io.ByteArrayOutputStream served = new java.io.ByteArrayOutputStream();
			for (int b; (b = in.read()) >= 0;)
				served.write(b);
			assertArrayEquals(bytes, served.toByteArray());
		}
	}

	@Test
	public void scanHistoryComesFromTheLocalTable() {
		ReportData scan = new ReportData();
		scan.name = "张伟";
		scan.reportId = "ZX201506180001";
		scan.reportUrl = ApiUrls.reportUrl + "ZX201506180001.html";
		scan.pdfUrl = ApiUrls.pdfUrl + "ZX201506180001.pdf";
		scan.scanDate = "2015-06-18";
		new ScanHistoryDao().saveScan(scan);

		api.request(18);
		RecordListResponse history = (RecordListResponse) next();
		assertEquals(18, (int) ids.get(0));
		assertEquals(0, history.code);
		boolean found = false;
		for (ReportData record : history.records)
			found |= "ZX201506180001".equals(record.reportId);
		assertTrue(found);
	}
}

/*
 * Tests the actions of the report screen's "more" popup menu, the preview page and the QR page.
 * openReport runs the whole query flow straight through ServerTestSupport.call and opens the
 * report screen with the fetched report in its intent. It also sets report and password, which
 * later assertions compare against. menu finds a popup entry by its label and taps it. type and
 * tap act on the latest dialog, so each must follow the menu tap that opened that dialog.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.util.AesCrypto;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.LoginHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import server.CreditServer;

/** The report menu (ReportActivity), the preview page and its menu (PreviewActivity), the QR page (AuthActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReportMenuTest {
	/**
	 * Set only by openReport; tests that read report or password must call it first.
	 */
	private ReportDetailResponse report;
	/** The report's password: the query code it was fetched with. */
	private String password;

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	/** Logs in u_report, runs the query flow (25, 13, 14, 15) and opens the report as FetchReportFragment does. */
	private ReportActivity openReport() {
		ServerTestSupport.login("u_report", "abc12345");
		call(25);
		// Code 0 means the server accepted the right answers and issued a query code.
		assertEquals(0, call(13, "answer", ReportSteps.RIGHT).code);
		password = CreditServer.queryCode("u_report");
		// The status request comes before the fetch, as in the app's own flow.
		call(14);
		// call returns the parsed reply, which for request 15 is the report itself.
		report = (ReportDetailResponse) call(15, "code", password);
		assertEquals(0, report.code);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("report", report);
		return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
	}

	/** Opens the "more" menu and taps the entry with this label. */
	public static void menu(android.app.Activity activity, String label) {
		activity.findViewById(R.id.button_more).performClick();
		// Reads the latest popup from the application shadow, which is the one button_more just
		// opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.list_view);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (label.equals(list.getAdapter().getItem(i))) {
				// The row view is built from the adapter, because performItemClick is given the
				// view the listener receives.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return;
			}
		// Reached only when no entry matched, so a renamed label fails here with its text.
		throw new AssertionError("no menu entry " + label);
	}

	private static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	private static void type(int viewId, String text) {
		((EditText) ShadowDialog.getLatestDialog().findViewById(viewId)).setText(text);
	}

	private static void tap(int viewId) {
		// Throws NullPointerException if no dialog has been shown yet.
		ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
	}

	private static void awaitToast(String text) {
		// The reply is handled asynchronously, so the toast is polled for rather than read once.
		ServerTestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void newQueryFromTheMenu() {
		ReportActivity activity = openReport();
		// Status 1 is treated as a query in progress: the menu only toasts and starts nothing.
		LoginHelper.setQueryStatus(1);
		menu(activity, "更新报告");
		assertEquals(text(R.string.query_processing), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		LoginHelper.setQueryStatus(0);
		menu(activity, "更新报告");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(QueryReportActivity.class.getName(), next.getComponent().getClassName());
		// Status 0 opens the query screen with status 0 and update, the same extras
		// QueryReportTest uses to show the questions.
		assertEquals(0, next.getIntExtra("status", -1));
		assertTrue(next.getBooleanExtra("update", false));
	}

	@Test
	public void previewShowsTheReportPageInAWebView() throws Exception {
		ReportActivity activity = openReport();
		menu(activity, "预览报告");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();

		WebView web = (WebView) preview.findViewById(R.id.web_pdf_preview);
		assertEquals(report.reportUrl, shadowOf(web).getLastLoadedUrl());
		// The page-finished callback is called by hand here, and it must hide the loading bar.
		shadowOf(web).getWebViewClient().onPageFinished(web, report.reportUrl);
		assertEquals(View.GONE, preview.findViewById(R.id.bar_web_loading).getVisibility());
	}

	@Test
	public void verifyWithTheReportPassword() {
		ReportActivity activity = openReport();
		menu(activity, "验证报告");
		// An empty password is refused on the device with the hint text.
		tap(R.id.tvSubmit);
		assertEquals(text(R.string.password_hint), ShadowToast.getTextOfLatestToast());

		// Picks a wrong code that differs from the real one even when the real one is 000000.
		type(R.id.tvPwd, "000000".equals(password) ? "111111" : "000000");
		tap(R.id.tvSubmit);
		awaitToast("查询码错误");

		// A fresh dialog is opened for the right code.
		menu(activity, "验证报告");
		type(R.id.tvPwd, password);
		tap(R.id.tvSubmit);
		ServerTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
		// Verifying with the right code opens the QR page and hands it the report's PDF address.
		assertEquals(report.pdfUrl, next.getStringExtra("pdfurl"));
	}

	@Test
	public void mailThePdfToAnAddress() {
		ReportActivity activity = openReport();
		menu(activity, "发送到邮箱");
		tap(R.id.ivSearch);
		assertEquals(text(R.string.please_input_email), ShadowToast.getTextOfLatestToast());
		// An address without a dot in its domain part fails the format check.
		type(R.id.tvEmail, "li.na@example");
		tap(R.id.ivSearch);
		assertEquals(text(R.string.input_email_error), ShadowToast.getTextOfLatestToast());

		// The outbox size before sending is kept, so the new mail is found at index sent even if
		// entries were already there.
		int sent = CreditServer.outbox().size();
		type(R.id.tvEmail, "li.na@example.com");
		tap(R.id.ivSearch);
		awaitToast(text(R.string.sent));
		List<Map<String, String>> outbox = CreditServer.outbox();
		assertEquals(sent + 1, outbox.size());
		assertEquals("li.na@example.com", outbox.get(sent).get("to"));
		assertEquals(report.reportNo, outbox.get(sent).get("report_id"));

		// the address is kept in the e-mail history: the next dialog offers it
		menu(activity, "发送到邮箱");
		assertEquals("li.na@example.com",
				((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tvEmail)).getText().toString());
	}

	@Test
	public void authorizeAThirdPartyWithAQrCode() throws Exception {
		ReportActivity activity = openReport();
		menu(activity, "授权查看");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
		AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();

		Bitmap qr = ((BitmapDrawable) ((ImageView) auth.findViewById(R.id.imageView4)).getDrawable()).getBitmap();
		// Reads the QR bitmap as ARGB pixels, row by row, for the decoder.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		for (int i = 0; i < pixels.length; i++)	// transparent shows the view's white background
			pixels[i] = pixels[i] == 0 ? 0xFFFFFFFF : pixels[i];
		String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
		// After decryption, the QR text holds four fields split on "|": name, report number,
		// report-page path and PDF path.
		String[] parts = AesCrypto.decrypt("YOUR_AES_KEY_16B", code).split("\\|");
		assertEquals("张伟", parts[0]);
		assertEquals(report.reportNo, parts[1]);
		// a scanning app puts the configured prefixes back (MainActivity)
		assertEquals(report.reportUrl, ApiUrls.reportUrl + parts[2]);
		assertEquals(report.pdfUrl, ApiUrls.pdfUrl + parts[3]);

		// The QR page's next button opens the preview, which must load the same report page.
		auth.findViewById(R.id.right_next).performClick();
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
				shadowOf(auth).getNextStartedActivity()).setup().get();
		assertEquals(report.reportUrl, shadowOf((WebView) preview.findViewById(R.id.web_pdf_preview)).getLastLoadedUrl());
		// A preview opened from the QR page hides its own "more" menu.
		assertEquals(View.GONE, preview.findViewById(R.id.button_more).getVisibility());
	}

	@Test
	public void oldReportsRefuseTheReportActions() {
		// The report is built by hand with oldReport 1, so no login or query flow is needed.
		ReportDetailResponse old = new ReportDetailResponse();
		old.reportNo = "ZX201001010001";
		old.reportUrl = ApiUrls.reportUrl + "ZX201001010001.html";
		old.pdfUrl = ApiUrls.pdfUrl + "ZX201001010001.pdf";
		old.oldReport = 1;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
		intent.putExtra("report", old);
		ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
		for (String label : new String[] { "预览报告", "验证报告", "发送到邮箱", "授权查看" }) {
			// Toasts are cleared so each label's toast is checked alone; the label is the
			// assertion message, naming the entry that failed.
			ShadowToast.reset();
			menu(activity, label);
			assertEquals(label, text(R.string.old_report_unsupported), ShadowToast.getTextOfLatestToast());
		}
		// None of the four actions may start an activity or open a dialog for an old report.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** A preview opened without the PDF address asks the server for it first; a refusal shows its msg. */
	@Test
	public void previewMenuFetchesAMissingPdfAddress() {
		// Called only to fill report; the report screen it opens is not used.
		openReport();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
		// No PDF address is passed, so the preview must ask the server for it before opening the
		// QR page.
		intent.putExtra("reportid", report.reportNo);
		intent.putExtra("reporturl", report.reportUrl);
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
		menu(preview, "授权查看");
		ServerTestSupport.await(() -> shadowOf(preview).peekNextStartedActivity() != null);
		Intent next = shadowOf(preview).getNextStartedActivity();
		assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(report.pdfUrl, next.getStringExtra("pdfurl"));
		assertEquals(report.reportUrl, next.getStringExtra("reporturl"));
	}
}

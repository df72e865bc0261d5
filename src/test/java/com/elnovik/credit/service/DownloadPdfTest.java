/*
 * Checks the download row of the report and preview menus end to end. A helper taps the row and
 * confirms, picks up the DownPdfService start intent, and runs onStartCommand directly. A custom
 * await steps the main looper one task at a time and records each new notification under the
 * service's id. The success test reads the saved PDF and compares the last progress notification
 * with its size. The failure test asks for a PDF the server lacks and expects a toast, no file and
 * no notification left.
 */
package com.elnovik.credit.service;

import static com.elnovik.credit.ServerTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.activity.PreviewActivity;
import com.elnovik.credit.activity.ReportActivity;
import com.elnovik.credit.activity.ReportMenuTest;
import com.elnovik.credit.activity.ReportSteps;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.FileUtil;

import server.CreditServer;

/** The report and preview menus' download row: DownPdfService puts the PDF in the report folder under a progress notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPdfTest {
	/**
	 * Shadow of the app's notification manager, read after every looper task.
	 */
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
			.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	/** Every distinct notification posted under the service's id, in order. */
	private final List<Notification> posted = new ArrayList<>();

	@Before
	public void setUp() {
		ServerTestSupport.start();
		ServerTestSupport.newClient();
	}

	/** A fresh report of u_report, fetched with the query code as the query flow does. */
	private static ReportDetailResponse report() {
		// Logs in, answers request 13 with ReportSteps.RIGHT, and then fetches the report with the
		// query code the server issued for that user.
		call(1, "name", "u_report", "pwd", "abc12345");
		call(13, "answer", ReportSteps.RIGHT);
		return (ReportDetailResponse) call(15, "code", CreditServer.queryCode("u_report"));
	}

	/**
	 * Taps the menu row and the confirmation's positive button, then runs the service the screen
	 * started. onStartCommand is called directly: the controller's startCommand would idle the main
	 * looper, and a fast download would then be over before await sees its notifications.
	 */
	private static DownPdfService download(Activity screen, String row) {
		ReportMenuTest.menu(screen, row);
		ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
		// The confirmation starts the service; the activity itself downloads nothing.
		Intent intent = shadowOf(screen).getNextStartedService();
		assertEquals(DownPdfService.class.getName(), intent.getComponent().getClassName());
		DownPdfService service = Robolectric.buildService(DownPdfService.class, intent).create().get();
		service.onStartCommand(intent, 0, 1);
		return service;
	}

	/** Runs the main looper one task at a time until done, keeping each notification shown on the way. */
	private void await(BooleanSupplier done) throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// A 15 s deadline for the whole wait.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("no answer within 15 s", System.currentTimeMillis() < end);
			// An idle looper means the background work has posted nothing yet, so the loop sleeps
			// briefly instead of spinning.
			if (looper.isIdle())
				Thread.sleep(10);
			else
				looper.runOneTask();
			Notification shown = notifications.getNotification(DownPdfService.NOTIFICATION_ID);
			// A notification is recorded only when the shown object differs from the last one
			// recorded, so reposting the same object adds no entry.
			if (shown != null && (posted.isEmpty() || posted.get(posted.size() - 1) != shown))
				posted.add(shown);
		}
	}

	@Test
	public void pdfLandsInTheReportFolderUnderAProgressNotification() throws Exception {
		ReportDetailResponse report = report();
		// The expected file name joins a fixed prefix and the report number inside
		// FileUtil.reportDir.
		File file = new File(FileUtil.reportDir, "信用报告-" + report.reportNo + ".pdf");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
		// The report goes in as a parcelable extra, so the screen needs no fetch of its own.
		intent.putExtra("report", report);
		ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
		DownPdfService service = download(screen, "下载报告");
		String done = RuntimeEnvironment.getApplication().getString(R.string.pdf_downloaded);
		await(() -> done.equals(ShadowToast.getTextOfLatestToast()));

		byte[] pdf = Files.readAllBytes(file.toPath());
		// The server's PDF starts with the PDF 1.4 header and contains the report number as text.
		assertTrue(new String(pdf, "US-ASCII").startsWith("%PDF-1.4"));
		assertTrue(new String(pdf, "US-ASCII").contains("Credit report " + report.reportNo));
		// first the service's foreground notification, then the progress it reached
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pdf_downloading),
				posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		Notification progress = posted.get(posted.size() - 1);
		// Max and progress both equal the file size, and the info text reads 100.00%, so the last
		// update recorded is the finished state.
		assertEquals(pdf.length, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		assertEquals(pdf.length, progress.extras.getInt(Notification.EXTRA_PROGRESS));
		assertEquals("100.00%", progress.extras.getString(Notification.EXTRA_INFO_TEXT));
		assertEquals(0, notifications.size());	// gone once done
		assertTrue(shadowOf(service).isStoppedBySelf());

		// sharing then offers the saved PDF
		ReportMenuTest.menu(screen, "分享报告");
		// The share intent is wrapped in a chooser under EXTRA_INTENT; its stream is the URI of
		// the saved file.
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** From the preview of one's own report, for a PDF the server doesn't have. */
	@Test
	public void failedDownloadSaysSoAndLeavesNoFile() throws Exception {
		// A report number the server has no PDF for.
		File file = new File(FileUtil.reportDir, "信用报告-ZX199901010001.pdf");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
		intent.putExtra("reportid", "ZX199901010001");
		// The pdfurl is built from ApiUrls.pdfUrl, so the service requests it from the test
		// server.
		intent.putExtra("pdfurl", ApiUrls.pdfUrl + "ZX199901010001.pdf");
		DownPdfService service = download(Robolectric.buildActivity(PreviewActivity.class, intent).setup().get(), "下载报告");
		// The failure is reported with the pdf_down_pause_others string.
		String failed = RuntimeEnvironment.getApplication().getString(R.string.pdf_down_pause_others);
		await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
		// No partial file is left behind; the notification is cleared and the service stops
		// itself.
		assertFalse(file.exists());
		assertEquals(0, notifications.size());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}

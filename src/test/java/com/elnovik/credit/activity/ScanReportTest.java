/*
 * Drives the whole QR scan path. MainActivity's scan button starts CaptureActivity for a result,
 * and the test feeds it fake camera preview frames through Robolectric's camera shadow. The
 * decoded text goes back to MainActivity, which saves a scan history row and opens
 * PreviewActivity. The QR text is the AES-encrypted form of name|id|report path|pdf path. The
 * second test shows that text which is not such a payload is refused with a toast and adds no row.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.util.AesCrypto;
import com.elnovik.credit.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Scanning a report's QR code, saving it to the scan history and previewing it. */
@RunWith(RobolectricTestRunner.class)
public class ScanReportTest {
	/**
	 * The key used to encrypt the test payloads; a scan is accepted only if MainActivity decrypts
	 * with the same key.
	 */
	private static final String KEY = "YOUR_AES_KEY_16B";
	private MainActivity main;

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
		// Any data source (the beep from R.raw) prepares as a 1 s clip.
		ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo());
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** A 640x480 NV21 preview frame (light grey) with the QR code of text drawn in it. */
	private static byte[] frame(String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		// An NV21 frame is a full-size luminance plane followed by half-resolution chroma: 640 *
		// 480 * 3 / 2 = 460,800 bytes.
		byte[] data = new byte[640 * 480 * 3 / 2];
		Arrays.fill(data, (byte) 200);
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (code.get(x, y))
					data[(90 + y) * 640 + 170 + x] = 10;
		return data;
	}

	/** Taps the scan button; returns the request that opened the scan screen. */
	private ShadowActivity.IntentForResult openCapture() {
		main.findViewById(R.id.btn_cardscan).performClick();
		// Drops the capture intent from the plain started queue, so the getNextStartedActivity in
		// scanned later returns the preview and not this intent.
		shadowOf(main).getNextStartedActivity();
		return shadowOf(main).getNextStartedActivityForResult();
	}

	/** MainActivity receives the scan screen's answer for request 1. */
	private Intent scanned(ShadowActivity.IntentForResult request, String text) {
		Intent data = new Intent().putExtra("result", text);
		// The request is matched by its intent, so MainActivity's onActivityResult sees request 1
		// with RESULT_OK and the text under "result".
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
		// Null when MainActivity starts nothing, as happens for refused text.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void scanSavesAndPreviewsReport() throws Exception {
		// nanoTime gives a new id on every run, so older rows never affect the single-row count at
		// the end.
		String id = "R" + System.nanoTime();
		String qr = AesCrypto.encrypt(KEY, "张伟|" + id + "|report/" + id + ".html|pdf/" + id + ".pdf");

		ShadowActivity.IntentForResult request = openCapture();
		assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(1, request.requestCode);

		// The ringer is on, so the scan screen prepares the beep. (Its AssetFileDescriptor.close needs
		// --add-opens java.base/java.io under Robolectric on JDK 17; the pom's argLine has it.)
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		SurfaceHolder holder = preview.getHolder();
		// The fake holder has no real surface, so each registered callback gets surfaceCreated by
		// hand; after this the camera is previewing.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(holder);
		// Reads the private camera field of the CameraManager singleton to reach its shadow.
		ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(CameraManager.get(), "camera"));
		assertTrue(camera.isPreviewing());
		ShadowMediaPlayer beep = shadowOf((MediaPlayer) ReflectionHelpers.getField(capture, "mediaPlayer"));

		// A frame without a code decodes to nothing and the next frame is asked for.
		camera.invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		// Decoding runs off the main thread, so the test sleeps before idling the main looper for
		// its answer.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertFalse(capture.isFinishing());
		// A failed decode leaves the beep prepared but not played, and the screen stays open.
		assertEquals(ShadowMediaPlayer.State.PREPARED, beep.getState());

		camera.invokePreviewCallback(frame(qr));
		// A successful decode finishes the screen with the raw scanned text as its result.
		ServerTestSupport.await(capture::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		assertEquals(qr, shadowOf(capture).getResultIntent().getStringExtra("result"));
		Vibrator vibrator = (Vibrator) capture.getSystemService(Context.VIBRATOR_SERVICE);
		// Success vibrates for 200 ms and starts the beep.
		assertEquals(200L, shadowOf(vibrator).getMilliseconds());
		assertEquals(ShadowMediaPlayer.State.STARTED, beep.getState());

		Intent previewIntent = scanned(request, shadowOf(capture).getResultIntent().getStringExtra("result"));
		assertEquals(PreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
		// "from" is 2 when the preview comes from a scan; the relative paths from the decrypted
		// text are joined onto a base URL.
		assertEquals(2, previewIntent.getIntExtra("from", 0));
		assertEquals(id, previewIntent.getStringExtra("reportid"));
		assertEquals("http://127.0.0.1:8090/zx/report/" + id + ".html", previewIntent.getStringExtra("reporturl"));
		assertEquals("http://127.0.0.1:8090/zx/pdf/" + id + ".pdf", previewIntent.getStringExtra("pdfurl"));

		ReportData row = new ScanHistoryDao().getByReportId(id);
		assertEquals("张伟", row.name);
		assertEquals("http://127.0.0.1:8090/zx/pdf/" + id + ".pdf", row.pdfUrl);
		// scanDate is the day of the save, in yyyy-MM-dd format.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), row.scanDate);

		// Scanning the same report again opens it again but keeps one row.
		assertEquals(id, scanned(request, qr).getStringExtra("reportid"));
		long rows = new ScanHistoryDao().listScans().stream().filter(r -> id.equals(r.reportId)).count();
		assertEquals(1, rows);
	}

	@Test
	public void textThatIsNotAReportIsRefused() {
		ShadowActivity.IntentForResult request = openCapture();
		int before = new ScanHistoryDao().listScans().size();
		// A plain web link that does not decrypt, and encrypted text with only three fields
		// instead of four.
		for (String text : new String[] { "https://example.com/",
				AesCrypto.encrypt(KEY, "张伟|R1|report/R1.html") }) {
			// Reset, so each round checks its own toast and not the previous one.
			ShadowToast.reset();
			assertNull(scanned(request, text));
			assertEquals(main.getString(R.string.scan_save_fail), ShadowToast.getTextOfLatestToast());
		}
		// Neither refused text added a row.
		assertEquals(before, new ScanHistoryDao().listScans().size());
	}
}

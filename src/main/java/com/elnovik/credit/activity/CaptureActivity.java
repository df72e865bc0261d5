/*
 * Scans a QR code with the camera and returns its text to the caller as the "result" extra with
 * RESULT_OK. The camera opens only once the activity is resumed and the preview surface exists.
 * onResume opens it at once when hasSurface is set; otherwise it registers for surfaceCreated,
 * which sets the flag and opens it. onPause quits the decode handler and closes the driver, and
 * onDestroy shuts down the inactivity timer and releases the beep player. handleDecodeResult gives
 * sound and vibration feedback and then finishes the activity.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.credit.R;
import com.elnovik.credit.zxing.camera.CameraManager;
import com.elnovik.credit.zxing.decoding.CaptureHandler;
import com.elnovik.credit.zxing.decoding.InactivityTimer;
import com.elnovik.credit.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements
		SurfaceHolder.Callback {
	private TextView titleView;
	private TextView historyButton;
	private CaptureHandler captureHandler;
	private ViewfinderView viewfinder;
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private final MediaPlayer.OnCompletionListener beepListener = new CaptureCompletionListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code_capture);
		// Initialises the CameraManager that onResume and onPause later reach through
		// CameraManager.get().
		CameraManager.init(getApplication());
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.capture_title);
		historyButton = (TextView) findViewById(R.id.right_next);
		historyButton.setText(R.string.capture_history);
		historyButton.setVisibility(View.VISIBLE);
		historyButton.setOnClickListener(new CaptureHistoryClickListener(this));
		viewfinder = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		// The timer is stopped and the beep's player released before super.onDestroy.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			// Cleared so the next initCamera builds a fresh handler; getHandler returns null while
			// the activity is paused.
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived the pause does not fire surfaceCreated again, so the camera must
		// be opened here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is skipped in silent or vibrate ringer modes, and this is checked again on each
		// resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is created once and reused across resumes. An IOException while loading the
		// sound nulls it, so later scans stay silent.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1F, 0.1F);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
		vibrate = true;
		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new CaptureFinishClickListener(this));
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// A camera that cannot be opened returns early and leaves captureHandler null, so no
		// decoding starts and getHandler returns null.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// Only one handler is created per opened camera; onPause clears it.
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(
					this, decodeFormats, characterSet);
		}
	}

	public final void handleDecodeResult(Result result) {
		inactivityTimer.onActivity();
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
		}
		String resultText = result.getText();
		// An empty decode shows a toast and finishes with no result set, so the caller receives
		// the default cancelled result.
		if (resultText.equals("")) {
			Toast.makeText(CaptureActivity.this, "Scan failed!",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultText);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	public final ViewfinderView getViewfinder() {
		return viewfinder;
	}

	public final Handler getHandler() {
		return captureHandler;
	}

	public final void drawViewfinder() {
		viewfinder.drawViewfinder();
	}
}

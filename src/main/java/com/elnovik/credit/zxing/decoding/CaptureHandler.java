/*
 * Drives the scan loop between the main thread and a private decode thread. The constructor starts
 * that thread and the preview and asks for the first frame; each DECODE_FAILED asks for the next,
 * so only one frame is in flight at a time. The first DECODE_SUCCEEDED sets done and hands the
 * result on, after which every message is ignored. CameraManager must be initialised and its
 * camera open before construction.
 */
package com.elnovik.credit.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elnovik.credit.activity.CaptureActivity;
import com.elnovik.credit.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs on the main thread: asks the camera for one frame at a time, lets DecodeHandler decode it
 * on a background thread and gives the first result to the activity.
 */
public final class CaptureHandler extends Handler {

	/**
	 * Message codes shared with DecodeHandler: DECODE goes to the decode thread, the other two
	 * come back to this handler.
	 */
	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	/**
	 * Set on success or on quit and never reset, so one handler serves exactly one scan.
	 */
	private boolean done;

	/**
	 * Only QR codes are decoded: decodeFormats is not read (the activity passes null).
	 * characterSet, when given, is the decoding charset hint.
	 */
	public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.activity = activity;
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		// getLooper waits until the new thread's looper exists, which is why the thread is started
		// first.
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, characterSet);
		CameraManager.get().startPreview();
		requestFrame();
	}

	private void requestFrame() {
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		// The overlay is redrawn each time a new frame is requested.
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		if (done) {
			return;
		}
		switch (message.what) {
			case DECODE_SUCCEEDED:
				done = true;
				activity.handleDecodeResult((Result) message.obj);
				break;
			case DECODE_FAILED:
				requestFrame();
				break;
			default:
		}
	}

	/**
	 * Stops the preview and the decode thread; results still queued are dropped.
	 */
	public void quitSynchronously() {
		done = true;
		CameraManager.get().stopPreview();
		// quit drops messages still queued for the decode thread; join then waits at most 500 ms
		// for a decode already running.
		decodeThread.quit();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Clears replies the decode thread posted before it stopped, so they leave the queue as
		// well as being ignored through done.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}

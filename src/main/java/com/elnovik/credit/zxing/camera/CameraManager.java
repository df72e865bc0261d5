/*
 * A process-wide singleton: init creates it once, and get returns it, or null before init. Callers
 * go openDriver, startPreview, then requestPreviewFrame once per wanted frame, and stopPreview or
 * closeDriver at the end; the camera and previewing checks turn calls out of order or repeated
 * into no-ops. Each request arms a one-shot callback that hands exactly one frame to the requester
 * and then forgets it.
 */
package com.elnovik.credit.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the one camera of the scan screen: opens it on a surface, runs the preview and hands single
 * preview frames to the handler that asked for them.
 */
public final class CameraManager {

	/**
	 * Null until init; later init calls keep the first instance and its context.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Rect framingRect;
	/**
	 * True between startPreview and stopPreview or closeDriver; requestPreviewFrame does nothing
	 * while it is false.
	 */
	private boolean previewing;
	/**
	 * Set by requestPreviewFrame and cleared once a frame is sent, so a frame arriving with no
	 * pending request is dropped.
	 */
	private Handler previewHandler;
	private int previewMessage;

	/**
	 * Sends the frame (NV21 bytes, arg1 = width, arg2 = height) to the handler of the last request,
	 * once per request.
	 */
	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera frameCamera) {
			Handler handler = previewHandler;
			if (handler != null) {
				// Cleared before sending, so each request yields at most one frame.
				previewHandler = null;
				// The size comes from the camera that produced the frame, so the message's width
				// and height match these bytes.
				Camera.Size size = frameCamera.getParameters().getPreviewSize();
				handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
			}
		}
	};

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			// Camera.open returns null on a device without a back-facing camera, which is turned
			// into an IOException here.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			// The scan screen is portrait; the sensor is landscape.
			camera.setDisplayOrientation(90);
		}
		// Runs on every call, so calling again with a new surface holder rebinds the camera that
		// is already open.
		camera.setPreviewDisplay(holder);
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// Reset with the camera, so a later openDriver and startPreview start from a stopped
			// state.
			previewing = false;
			previewHandler = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// The armed callback is removed before stopping, so no frame is delivered after stop.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewHandler = null;
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to handler as message what.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = what;
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * A centred square, three quarters of the shorter screen side, in screen pixels.
	 */
	public Rect getFramingRect() {
		// Computed on first use and then cached for the life of the singleton.
		if (framingRect == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// On a 1080 x 1920 screen: side = 1080 * 3 / 4 = 810, left = (1080 - 810) / 2 = 135,
			// top = (1920 - 810) / 2 = 555.
			int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 4;
			int left = (metrics.widthPixels - side) / 2;
			int top = (metrics.heightPixels - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}
}

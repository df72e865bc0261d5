/*
 * Decodes single frames on the thread whose looper it is given and reports back by message. One
 * reader, set up once with QR-only hints and an optional charset, is reused for every frame. Every
 * DECODE message gets exactly one reply, DECODE_SUCCEEDED with the Result or DECODE_FAILED, which
 * keeps CaptureHandler's one-frame-at-a-time loop going.
 */
package com.elnovik.credit.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs on the decode thread: decodes each preview frame (NV21, luminance first) as a QR code and
 * tells the CaptureHandler whether it succeeded.
 */
final class DecodeHandler extends Handler {

	private final Handler captureHandler;
	/**
	 * Used only on the decode thread and one frame at a time, so its state is never shared between
	 * threads.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Looper looper, Handler captureHandler, String characterSet) {
		super(looper);
		this.captureHandler = captureHandler;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// Restricting the formats to QR saves the reader from trying other barcode kinds on every
		// frame.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == CaptureHandler.DECODE) {
			// arg1 and arg2 carry the width and height that CameraManager put into the message
			// with the bytes.
			decode((byte[]) message.obj, message.arg1, message.arg2);
		}
	}

	/**
	 * The whole frame is searched, so a code anywhere in the picture is found.
	 */
	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// The first width * height bytes of an NV21 frame are its luminance plane, which is
			// all this source reads; a 640 x 480 frame uses bytes 0 to 307199. The final false
			// leaves the image unmirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
					width, height, false);
			// decodeWithState keeps the hints set in the constructor instead of replacing them on
			// each call.
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// Runs whether decoding succeeded, failed or threw, so every frame starts from a clean
			// reader.
			reader.reset();
		}
		if (result != null) {
			captureHandler.obtainMessage(CaptureHandler.DECODE_SUCCEEDED, result)
					.sendToTarget();
		} else {
			// A failed frame still gets a reply, because only that reply makes CaptureHandler ask
			// for the next frame.
			captureHandler.sendEmptyMessage(CaptureHandler.DECODE_FAILED);
		}
	}
}

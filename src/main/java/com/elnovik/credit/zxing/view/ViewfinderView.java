/*
 * Paints a translucent mask in four bands around CameraManager's framing rectangle, then a 2-pixel
 * white outline along it; drawViewfinder only invalidates, so onDraw runs again. CameraManager
 * must be initialised before the first draw.
 */
package com.elnovik.credit.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elnovik.credit.zxing.camera.CameraManager;

/**
 * Laid over the camera preview: dims everything outside the framing rectangle and outlines it.
 */
public final class ViewfinderView extends View {

	/**
	 * ARGB with alpha 0x60, about 38% opaque black, so the preview stays visible through the mask.
	 */
	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xFFFFFFFF;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The rectangle is in screen pixels while the drawing uses this view's coordinates, so the
		// two line up when the view fills the screen from its top-left corner.
		Rect frame = CameraManager.get().getFramingRect();
		int width = getWidth();
		int height = getHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(MASK_COLOR);
		// The top and bottom bands span the full width, the side bands only the frame's height, so
		// no area is painted twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(FRAME_COLOR);
		canvas.drawRect(frame, paint);
	}

	public void drawViewfinder() {
		invalidate();
	}
}

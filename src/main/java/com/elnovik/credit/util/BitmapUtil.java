/*
 * Bitmap helpers that read images from the app's assets through MainApplication.getInstance().
 * They also turn BitmapDrawable objects into bitmaps or into circle-cropped drawables. Each helper
 * returns null for a null drawable or a failed asset read instead of throwing.
 */
package com.elnovik.credit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.elnovik.credit.MainApplication;

import java.io.InputStream;

public final class BitmapUtil {

    /**
     * 将Drawable转成Bitmap
     *
     * @param drawable
     *            Drawable对象
     * @return Bitmap Bitmap对象，如果源为空，则返回null
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            // The cast assumes a BitmapDrawable; any other Drawable subclass throws
            // ClassCastException.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        return bitmap;
    }

    /**
     * 读取assets下的图片
     *
     * @param strImageName
     *            图片名
     * @return Bitmap对象
     */
    public static Bitmap loadAssetBitmap(String strImageName) {
    	Bitmap bitmap = null;
        InputStream stream = null;
        try {
            // Needs MainApplication.onCreate to have run; before that, getInstance() returns null
            // and the exception is only printed.
            stream = MainApplication.getInstance().getAssets().open(strImageName);
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including a failed decode. A failure to close is
            // ignored because the bitmap is already decoded by then.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }

        return bitmap;
    }

    public static Drawable toRoundDrawable(Drawable drawable) {
        BitmapDrawable roundDrawable = null;
        if (drawable != null) {
            Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap roundBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundBitmap);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            final RectF rectF = new RectF(rect);
            // Half the width, using integer division. A square 100x100 bitmap gets radius 50 and
            // becomes a circle; a bitmap that is not square gets a rounded-rectangle outline
            // instead.
            final float roundPx = originalBitmap.getWidth() / 2;

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xFF424242);
            // This opaque shape acts as the mask. SRC_IN then draws the source pixels only where
            // the shape was drawn, so the corners stay transparent from the drawARGB clear.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(originalBitmap, rect, rect, paint);
            roundDrawable = new BitmapDrawable(roundBitmap);
        }
        return roundDrawable;
    }

}

/*
 * Draws a circular gauge: a full background ring, the current value as centered text, a progress
 * shape chosen by the style attribute, and the launcher icon placed on the ring where the style 0
 * arc ends. Colors, sizes, the maximum, text visibility and style come from XML attributes with
 * defaults. The style 0 arc follows a piecewise scale instead of the ratio to maxProgress.
 */
package com.elnovik.credit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.util.StringUtil;

public class RoundProgressBar extends View {

    private Paint paint;
    private int progressColor;
    private int backgroundColor;
    private int textColor;
    /**
     * Pixel size for the center text, not read from attributes. enlargeCenterText raises it to 25.
     */
    private float centerTextSize = 18f;
    private float percentTextSize;
    private float strokeWidth;
    private int progress;
    private int maxProgress;
    private boolean showText;
    private Paint centerTextPaint = new Paint();
    /**
     * 0 draws an outlined arc plus text, and 1 draws a filled pie with no text. Any other value
     * draws neither.
     */
    private int style;
    private String text;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        // Dimensions come back in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        this.backgroundColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED);
        this.progressColor = typedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        this.textColor = typedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        this.percentTextSize = typedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        this.strokeWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        this.maxProgress = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        this.showText = typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        this.style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        typedArray.recycle();
    }

    /**
     * Maps progress onto a 300-degree arc in five 60-degree bands: 0 to 380, 380 to 480, 480 to
     * 600, 600 to 780, then 70 units above 780, so 850 gives exactly 300. Integer arithmetic drops
     * fractions. Example: 540 gives (540 - 480) * 60 / 120 + 120 = 150 degrees.
     */
    private float getSweepAngle() {
        float sweep;
        if (progress <= 380) {
            sweep = progress * 60 / 380;
        } else if (progress > 380 && progress <= 480) {
            sweep = (progress - 380) * 60 / 100 + 60;
        } else if (progress > 480 && progress <= 600) {
            sweep = (progress - 480) * 60 / 120 + 120;
        } else if (progress > 600 && progress <= 780) {
            sweep = ((progress - 600) * 60) / 180 + 180;
        } else {
            sweep = (progress - 780) * 60 / 70 + 240;
        }
        return sweep;
    }

    /**
     * 将maxProgress设为850
     */
    public final synchronized void resetMaxProgress() {
        this.maxProgress = 850;
    }

    /**
     * Synchronized with resetMaxProgress, and postInvalidate lets any thread call this. Negative
     * values throw and larger ones clamp, so 900 against a maximum of 850 stores 850.
     */
    public final synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        if (progress <= this.maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public final void setCenterText(String text) {
        // Only stores the text. Unlike setResult, this requests no redraw.
        this.text = text;
    }

    public final void enlargeCenterText() {
        this.centerTextSize = 25;
    }

    /**
     * The gauge itself has no animation; this cancels any view animation set on it.
     */
    public final void stopAnimation() {
        clearAnimation();
    }

    /**
     * Shows the result as the center text and redraws.
     */
    public final void setResult(String result) {
        setCenterText(result);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both x and y use half the width, so the gauge is laid out as if the view were square.
        int center = getWidth() / 2;
        // Leaves half the stroke plus 20 pixels inside the edge. For example, width 400 and stroke
        // 10 give 200 - 5 - 20 = 175.
        int radius = (int) ((center - (this.strokeWidth / 2.0F)) - 20);
        this.paint.setColor(this.backgroundColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        canvas.drawCircle(center, center, radius, this.paint);
        Log.e("log", center + "");
        this.paint.setStrokeWidth(0.0F);
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.percentTextSize);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        float percentTextWidth = this.paint.measureText(this.progress + "");
        this.centerTextPaint.setColor(this.textColor);
        this.centerTextPaint.setTextSize(this.centerTextSize);
        this.centerTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.centerTextPaint.setAntiAlias(true);
        if ((this.showText) && (this.style == 0)) {
            // Without center text, the number is lowered by half its size. With text, the number
            // sits on the center line and the text sits half the number's text size below it.
            if (StringUtil.isEmpty(this.text)) {
                canvas.drawText(this.progress + "",
                        center - percentTextWidth / 2.0F,
                        center + this.percentTextSize / 2.0F, this.paint);
            } else {
                canvas.drawText(this.progress + "",
                        center - percentTextWidth / 2.0F, center, this.paint);
                canvas.drawText(this.text,
                        center - this.centerTextPaint.measureText(this.text)
                                / 2.0F, center + this.percentTextSize / 2.0F,
                        this.centerTextPaint);
            }
        }
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.progressColor);
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius);
        switch (this.style) {
            case 0:
                this.paint.setStyle(Paint.Style.STROKE);
                // Canvas angles run clockwise from 3 o'clock, so the arc starts at lower left and,
                // at 300 degrees, ends at 60, lower right.
                canvas.drawArc(oval, 120, getSweepAngle(),
                        false, this.paint);
                break;
            case 1:
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Zero draws nothing. Otherwise the pie starts at 12 o'clock; for example, 25 of
                // 100 gives 25 * 360 / 100 = 90 degrees.
                if (this.progress != 0)
                    canvas.drawArc(oval, -90, this.progress * 360
                                    / this.maxProgress, true,
                            this.paint);
                break;
        }
        // The icon always follows getSweepAngle, so it tracks the style 0 arc even in other
        // styles.
        float currentAngle = 120 + getSweepAngle();
        double radians = currentAngle * 0.017453292519943295d;
        float sy = 1.0f;
        float sx = 1.0f;

        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_icon);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        matrix.postRotate((float) radians);
        // The icon is stretched into a square 1.2 times the bitmap width.
        int bitmaplen = (int) (1.2 * bitmap.getWidth());
        // For example, radius 175, width 400, bitmap width 50 and angle 120 give x = (int)(-87.5 +
        // 200 - 30) = 82 and y = (int)(151.6 + 200 - 30) = 321.
        int x = (int) (Math.cos(radians) * radius + (getWidth() / 2)
                - bitmaplen / 2);
        int y = (int) (Math.sin(radians) * radius + (getWidth() / 2)
                - bitmaplen / 2);
        Rect iconRect = new Rect();
        iconRect.left = x;
        iconRect.top = y;
        iconRect.right = (iconRect.left + bitmaplen);
        iconRect.bottom = (iconRect.top + bitmaplen);
        canvas.drawBitmap(bitmap, null, iconRect, this.paint);
    }
}

// Stand-in for jenly's ArcSeekBar (not served): a 270-degree arc filled in proportion to progress/max
// (max from android:max in the layout, 100 by default) with a label in its middle.
package com.king.view.arcseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's ArcSeekBar, this stub takes no touch input, and its max is fixed when it is
 * built, so the arc moves only through setProgress.
 */
public class ArcSeekBar extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int max;
    private int progress;
    private String labelText = "";

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
        max = Math.max(1, a.getInt(0, 100));
        a.recycle();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        arcPaint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(0xFF00F0FF);
        canvas.drawArc(oval, 135, 270f * progress / max, false, arcPaint);
        textPaint.setTextSize(size / 6f);
        canvas.drawText(labelText, size / 2f, size / 2f + textPaint.getTextSize() / 3f, textPaint);
    }
}

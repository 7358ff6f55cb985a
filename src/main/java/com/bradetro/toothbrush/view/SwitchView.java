/*
 * Keeps one boolean, opened, which onDraw turns into a track color and a knob position; every
 * change goes through setOpened, which redraws. The colors and the starting state come from the
 * SwitchView styleable attributes, with built-in defaults. While a listener is set, a click never
 * changes the state itself; it only reports the opposite of the current state, so the listener
 * must call setOpened to move the knob.
 */
package com.bradetro.toothbrush.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bradetro.toothbrush.R;

/**
 * Two-state switch drawn as a rounded track with a round knob. A tap asks the listener to open or
 * close it (the listener then calls setOpened); without a listener the tap switches it directly.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int primaryColor;
    private final int offColor;
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        primaryColor = a.getColor(R.styleable.SwitchView_primaryColor, 0xFF00F0FF);
        offColor = a.getColor(R.styleable.SwitchView_offColor, 0xFF6D7E9F);
        opened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        // recycle comes after the last read because the TypedArray cannot be used afterwards.
        a.recycle();
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!opened);
            } else if (opened) {
                listener.onClosed(this);
            } else {
                listener.onOpened(this);
            }
        });
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(opened ? primaryColor : offColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // Corner radius r is half the height, which gives round ends. The knob has radius 0.8r and
        // sits r in from the left or right edge: a 100 by 40 view gives radius 16 at x 20 when
        // closed and x 80 when opened.
        canvas.drawCircle(opened ? w - r : r, r, r * 0.8f, paint);
    }

    public interface OnStateChangedListener {
        void onOpened(SwitchView view);

        void onClosed(SwitchView view);
    }
}

/*
 * Keeps the clear icon in the end compound-drawable slot in step with focus and text. The
 * constructor hooks a focus listener and a text watcher that both call updateClearIcon, and
 * onTouchEvent treats a lift inside the icon's width at the end edge as a clear. The drawable is
 * fixed at construction; only whether it occupies the slot changes.
 */
package com.bradetro.toothbrush.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bradetro.toothbrush.R;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; tapping the icon empties
 * the field. The icon is the end drawable from the layout, or the app's delete icon.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable end = getCompoundDrawablesRelative()[2];
        clearDrawable = end != null ? end : ContextCompat.getDrawable(context, R.mipmap.icon_edit_delete);
        // Bounds are needed because setCompoundDrawablesRelative, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds; without them the icon would have no
        // size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // setOnFocusChangeListener replaces any earlier listener, so a listener a caller sets
        // later would stop the icon from following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once so an end icon from the layout stays hidden until the field is focused and
        // non-empty.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are passed back unchanged; only the end slot is swapped.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test uses only x: with width 600, end padding 20 and icon width 48, a lift at x
        // of 532 or more clears. The slot check means a hidden icon cannot be tapped.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            // Returning true without calling super keeps the base view from also handling this
            // lift.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

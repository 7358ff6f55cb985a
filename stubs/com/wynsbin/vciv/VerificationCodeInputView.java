// Stand-in for WShaobin's VerificationCodeInputView (not served): a numeric field for a 6-digit code that
// reports each change and the whole code once its last digit is typed.
package com.wynsbin.vciv;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeInputView extends AppCompatEditText {
    /**
     * Fixed at six in this stub; the library's view reads its digit count from a layout attribute
     * and draws one box per digit.
     */
    private static final int CODE_LENGTH = 6;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                listener.onInput();
                if (s.length() == CODE_LENGTH) listener.onComplete(s.toString());
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        setText("");
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}

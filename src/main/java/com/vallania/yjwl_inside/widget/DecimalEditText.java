package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * An edit field for amounts and volumes: digits with at most one decimal point and two decimals.
 */
public class DecimalEditText extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new DecimalFilter()});
    }

    /**
     * Refuses an edit whose result is not a decimal number with at most two decimals. A result
     * starting with the point gets a 0 before it: "." typed first reads "0.", so the text is a
     * number from the first key on.
     */
    private static class DecimalFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            String zero = result.startsWith(".") ? "0" : "";
            if ((zero + result).matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
                return zero.isEmpty() ? null : zero + source.subSequence(start, end);
            }
            return dest.subSequence(dstart, dend);
        }
    }
}

/*
 * An EditText for money amounts that rewrites its own text into a formatted amount after every
 * edit and also hands the value out in forms code can parse. The constructor makes the view its
 * own TextWatcher and sets its input filters, input type and accepted characters. afterTextChanged
 * strips thousands separators, asks CvUtils for the formatted string and writes it back only when
 * it differs. getString undoes the locale formatting, and getDouble, getLong and isAmountValid all
 * parse that result, so they agree on what the text means. The cursor is always kept at the end of
 * the text.
 */
package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

import com.galviza.jalrevo.custom_view.utils.CvUtils;

import java.math.BigDecimal;

import logging.Logger2;

public class AmountEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Called from afterTextChanged with getString's normalized text, before any reformatted text
     * is written back.
     */
    public OnTextInputListener listener;
    /**
     * Number of digits allowed after the decimal point, read from the cv_decimalNumber attribute
     * with a default of 2. Zero or less switches the keyboard to whole numbers only.
     */
    public int decimalNumber = 2;

    public interface OnTextInputListener {
        void OnTextInput(String str);
    }

    /**
     * Only afterTextChanged does work; this method and onTextChanged exist because TextWatcher
     * requires them.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AmountEditText(Context context) {
        this(context, null);
    }

    public AmountEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.editTextStyle);
    }

    public AmountEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.cv_AmountEditText);
        // maxLength is read by hand because setFilters below replaces the whole filter array,
        // which would drop the LengthFilter that TextView built from android:maxLength. It is
        // added back only when the value is positive.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.maxLength});
        int i3 = obtainStyledAttributes2.getInt(0, -1);
        obtainStyledAttributes2.recycle();
        this.decimalNumber = obtainStyledAttributes.getInt(StyleableAttrs.cv_AmountEditText_cv_decimalNumber, 2);
        obtainStyledAttributes.recycle();
        addTextChangedListener(this);
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter(this, 0);
        if (i3 > 0) {
            setFilters(new InputFilter[]{decimalInputFilter, new InputFilter.LengthFilter(i3)});
        } else {
            setFilters(new InputFilter[]{decimalInputFilter});
        }
        if (this.decimalNumber <= 0) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        setMaxLines(1);
        // Both '.' and ',' may be typed; getString converts the character CvUtils reports as the
        // decimal point into '.'.
        setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
    }

    /**
     * Whether focusing the field may bring up the system keyboard; screens that type through their
     * own digit keyboard turn it off.
     */
    public boolean isKeyboardEnabled() {
        return getShowSoftInputOnFocus();
    }

    public void setKeyboardEnabled(boolean enabled) {
        setShowSoftInputOnFocus(enabled);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The listener hears the text as the user's edit left it. The reformatted text set below
        // does not reach it again, because the watcher is removed around setText.
        OnTextInputListener onTextInputListener = this.listener;
        if (onTextInputListener != null) {
            onTextInputListener.OnTextInput(getString());
        }
        try {
            String obj = getText().toString();
            if (TextUtils.isEmpty(obj)) {
                return;
            }
            // Separators are removed first so that CvUtils formats from bare digits.
            String replace = obj.replace(CvUtils.getThousandsSeparators(getContext()), "");
            String formatAmountString = CvUtils.getFormatAmountString(getContext(), replace);
            // Returning when the text is already formatted stops an endless rewrite loop.
            if (obj.equals(formatAmountString)) {
                return;
            }
            // setText would call afterTextChanged again from inside itself, so the watcher is
            // detached for the write and reattached afterwards.
            removeTextChangedListener(this);
            setText(formatAmountString);
            addTextChangedListener(this);
        } catch (Exception e) {
            Logger2.e("AmountEditText", "afterTextChanged: ", e);
        }
    }

    public String getString() {
        // For example, if CvUtils reports ',' as the thousands separator and '.' as the decimal
        // point, '1,234.5' becomes '1234.5'. Every parser in this class reads this result.
        return getText().toString().replace(CvUtils.getThousandsSeparators(getContext()), "").replace(CvUtils.getDecimalPoint(getContext()), ".");
    }

    public double getDouble() {
        try {
            String string = getString();
            if (TextUtils.isEmpty(string)) {
                return 0.0d;
            }
            // Empty or unparsable text gives 0.0 instead of an exception.
            return Double.parseDouble(string);
        } catch (Exception e) {
            Logger2.e("AmountEditText", "getDouble: ", e);
            return 0.0d;
        }
    }

    public long getLong() {
        String string = getString();
        if (TextUtils.isEmpty(string)) {
            return 0L;
        }
        try {
            // Scales by a fixed 100 whatever decimalNumber is, and longValue truncates toward
            // zero: '12.345' gives 1234.5, then 1234. Empty or unparsable text gives 0.
            return new BigDecimal(string).multiply(new BigDecimal(100)).longValue();
        } catch (Exception e) {
            Logger2.e("AmountEditText", "getLong: ", e);
            return 0L;
        }
    }

    /**
     * True when the text, once its separators are stripped, reads as a number. Empty text is not
     * valid.
     */
    public boolean isAmountValid() {
        String string = getString();
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            new BigDecimal(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override // android.widget.TextView
    public final void onSelectionChanged(int i, int i2) {
        super.onSelectionChanged(i, i2);
        try {
            // Any selection that ends before the end of the text is moved to the end, so edits
            // always happen at the tail. With '12.5', a tap after the '1' moves the cursor to 4.
            // The nested callback from setSelection arrives with i2 equal to length, so it stops
            // there.
            int length = getText().toString().length();
            if (i2 < length) {
                setSelection(length);
            }
        } catch (Exception e) {
            Logger2.e("AmountEditText", "onSelectionChanged: ", e);
        }
    }

    public int getDecimalNumber() {
        return this.decimalNumber;
    }

    public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
        this.listener = onTextInputListener;
    }

    public void setDecimalNumber(int i) {
        this.decimalNumber = i;
        // Only the keyboard type changes here; the filters set in the constructor stay as they
        // are.
        if (i <= 0) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }
}

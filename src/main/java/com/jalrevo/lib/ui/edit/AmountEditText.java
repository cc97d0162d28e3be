/*
 * Single-line money input that reformats its own text as the user types and converts it back to a
 * plain number on request. After each change it reports the normalized amount to the
 * OnTextInputListener, strips the locale's grouping separator and rewrites the text through
 * CommonUtils.formatAmount. getAmountString undoes the display form; getDoubleAmount and
 * getLongAmount parse it.
 */
package com.jalrevo.lib.ui.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.custom_view.DecimalInputFilter;

import java.math.BigDecimal;

public class AmountEditText extends AppCompatEditText implements TextWatcher {

    public OnTextInputListener textInputListener;

    /**
     * Receives the normalized amount string, grouping removed and decimal point '.', after every
     * text change.
     */
    public interface OnTextInputListener {
        void OnTextInput(String s);
    }

    //小数点后几位保留
    public int decimalNumber = 2;

    public AmountEditText(Context context) {
        this(context, null, R.attr.editTextStyle);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.maxLength
        });
        // Index 0 is android:maxLength from the one-element attribute array; -1 means no limit was
        // set.
        int maxLength = a.getInt(0, -1);
        a.recycle();
        addTextChangedListener(this);

        // setFilters replaces every existing filter, including the length filter built from
        // android:maxLength, so that limit is added back beside the decimal filter.
        DecimalInputFilter decimalFilter = new DecimalInputFilter(this, 2);
        if (maxLength > 0) {
            setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[]{decimalFilter});
        }

        if (decimalNumber <= 0) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        setMaxLines(1);
        setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
    }


    /**
     * 小数点后几位
     */
    public void setDecimalNumber(int decimalNumber) {
        this.decimalNumber = decimalNumber;

        // Only the keyboard input type changes; the DecimalInputFilter set in the constructor
        // keeps the value it was built with.
        if (decimalNumber <= 0) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The listener sees the value before reformatting; the setText below runs with this
        // watcher removed, so it causes no second callback.
        if(textInputListener != null){
            textInputListener.OnTextInput(getAmountString());
        }

        try {
            String amountStr = getText().toString();
            if (TextUtils.isEmpty(amountStr)) {
                return;
            }

            // Portuguese uses '.' for grouping and other locales ','; that character is stripped
            // before formatting, e.g. '1,234' becomes '1234' outside Portuguese.
            boolean isPt = "pt".equalsIgnoreCase(getContext().getResources().getConfiguration().getLocales().
                    get(0).getLanguage());
            String unSeparator = isPt ? "." : ",";
            String simpleStr = amountStr.replace(unSeparator, "");
            String newStr = CommonUtils.formatAmount(getContext(),simpleStr);
            // Unchanged text is left as is; otherwise the watcher is detached around setText so
            // the rewrite does not re-enter afterTextChanged.
            if (amountStr.equals(newStr)) {
                return;
            }
            removeTextChangedListener(this);
            setText(newStr);
            addTextChangedListener(this);
        } catch (Exception e) {
            Log.e("AmountEditText", "afterTextChanged: ", e);
        }
    }

    /**
     * Grouping separator removed, then the decimal separator from CommonUtils replaced by '.'; in
     * Portuguese, if that separator is ',', '1.234,56' gives '1234,56' then '1234.56'.
     */
    public String getAmountString() {
        boolean isPt = "pt".equalsIgnoreCase(getContext().getResources().getConfiguration().getLocales().
                get(0).getLanguage());
        String unSeparator = isPt ? "." : ",";
        String amountStr = this.getText().toString().replace(unSeparator, "");
        return amountStr.replace(CommonUtils.getDecimalSeparator(getContext()),".");
    }

    /**
     * Returns 0 for empty text or text that Double cannot parse.
     */
    public double getDoubleAmount() {
        try {
            String amountStr = this.getAmountString();
            if (TextUtils.isEmpty(amountStr)) {
                return 0D;
            }
            return Double.parseDouble(amountStr);
        } catch (Exception e) {
            Log.e("AmountEditText", "getDouble: ", e);
            return 0D;
        }
    }

    public long getLongAmount() {
        String amountString = getAmountString();
        long amount = 0;
        if (TextUtils.isEmpty(amountString)) {
            return amount;
        }

        try {
            // Scales to hundredths and longValue drops any remaining fraction: '12.345' gives
            // 1234.5, returned as 1234; unparsable text leaves 0.
            BigDecimal amountBigDecimal = new BigDecimal(amountString);
            amount = amountBigDecimal.multiply(new BigDecimal(100)).longValue();
        } catch (Exception e) {
            Log.e("AmountEditText", "getLong: ", e);
        }
        return amount;
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            int length = this.getText().toString().length();
            // Any caret or selection ending before the end of the text is moved to the end, so
            // typing always appends.
            if (selEnd < length) {
                setSelection(length);
            }
        } catch (Exception e) {
            Log.e("AmountEditText", "onSelectionChanged: ", e);
        }
    }

    public int getDecimalNumber() {
        return decimalNumber;
    }

    public void setOnTextInputListener(OnTextInputListener l){
        this.textInputListener = l;
    }
}

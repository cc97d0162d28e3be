package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.galviza.jalrevo.custom_view.CompatStateEditText;

/**
 * Bank account number field (with the right-hand button of CompatStateEditText); getString gives
 * the number without any spaces typed or pasted into it.
 */
public class BankAccountNumberEditText extends CompatStateEditText {

    public BankAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankAccountNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getString() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }
}

package com.galviza.jalrevo.airtime.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The amount field of an AmountView: every change clears the error shown under it and hands the
 * amount (commas removed) to the view's input listener.
 */
public final class AmountTextWatcher implements TextWatcher {
    private final AmountView amountView;

    public AmountTextWatcher(AmountView amountView) {
        this.amountView = amountView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the text after the change matters here.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Handled once the editable has settled, in afterTextChanged.
    }

    @Override
    public void afterTextChanged(Editable s) {
        amountView.clearErrorInfo();
        if (amountView.inputChangeListener != null) {
            amountView.inputChangeListener.inputChange(amountView.getText());
        }
    }
}

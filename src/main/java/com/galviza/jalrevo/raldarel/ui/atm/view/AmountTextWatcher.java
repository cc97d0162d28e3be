/*
 * Keeps the amount field of P2PInputAmountView consistent after each edit. It strips commas, caps
 * the whole-unit value at maxAmount / 100, and writes the capped value back as formatted text with
 * the cursor at the end. It also shows the clear button only for non-empty text in a focused
 * field, hides the error text and recolours the underline by focus. It reports the amount
 * multiplied by 100 to the view's listener, so maxAmount and the reported number share one unit,
 * and the typed text uses a unit a hundred times larger.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.theme.ColorRes2;
import app.util.CommonUtils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class AmountTextWatcher implements TextWatcher {
    public final P2PInputAmountView amountView;
    public AmountTextWatcher(P2PInputAmountView amountView){
        this.amountView=amountView;

    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        String inputText = s.toString().replaceAll(",", "");
        // Checks the raw text, so a lone comma counts as non-empty here even though inputText is
        // empty.
        if (s.length() == 0) {
            amountView.clearButton.setVisibility(View.GONE);
        } else {
            if (amountView.editText.isFocused()) {
                amountView.clearButton.setVisibility(View.VISIBLE);
            } else {
                amountView.clearButton.setVisibility(View.GONE);
            }
        }
        if (amountView.listener != null) {
            long amountValue;
            //超出这个限定值时，取最大值
            if (inputText.length() > 0) {
                // Text containing anything other than digits and commas, or a number too long for
                // a long, makes parseLong throw NumberFormatException.
                amountValue = Long.parseLong(inputText);
                // For example, maxAmount 500000 caps input at 5000, so typing 12,345 reports
                // 500000.
                if (amountValue > amountView.maxAmount / 100) {
                    amountValue = amountView.maxAmount / 100;
                }
            } else {
                amountValue = 0;
            }
            amountView.listener.onNumChanged((amountValue * 100));
        }
        //输入文本改变颜色均需为normal色状态
        amountView.errorText.setVisibility(View.GONE);
        if (amountView.editText.isFocused()) {
            amountView.line.setBackgroundColor(Color.parseColor("#C0C3C8"));
        } else {
            amountView.line.setBackgroundColor(ContextCompat.getColor(amountView.getContext(), ColorRes2.ppColorBackgroundDark));
        }
        //大于最大值后则重置最大值
        if (!TextUtils.isEmpty(inputText)) {
            // Applies the same cap again, because this block runs whether or not a listener is
            // set.
            long amountValue = Long.parseLong(inputText);
            if (amountValue > amountView.maxAmount / 100) {
                amountValue = amountView.maxAmount / 100;
            }
            String calFormatValue = CommonUtils.formatAmountNoDecimals((amountValue) * 100);
            // The watcher is removed around setText so that rewriting the text does not call
            // afterTextChanged again and recurse.
            amountView.editText.removeTextChangedListener(AmountTextWatcher.this);
            amountView.editText.setText(calFormatValue);
            amountView.editText.addTextChangedListener(AmountTextWatcher.this);
            // Moves the cursor past the rewritten text, whose length can differ from what was
            // typed.
            amountView.editText.setSelection(calFormatValue.length());
        }
    }
}

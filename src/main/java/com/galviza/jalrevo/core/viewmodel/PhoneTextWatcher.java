package com.galviza.jalrevo.core.viewmodel;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galviza.jalrevo.core.util.MobileNumberRules;

/**
 * Watches the number field of {@link MobileNumberInputV2View}: the hint shows only while the field
 * is empty, the listener hears a number once the field is full, and a number edited in the middle
 * is regrouped with the separator spaces of MobileNumberRules ("080 1234 5678").
 */
public final class PhoneTextWatcher implements TextWatcher {
    public final MobileNumberInputV2View view;

    public PhoneTextWatcher(MobileNumberInputV2View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the text after the change matters here.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        view.updateHintVisibility();
        if (view.isFullLengthMobileNumber()) {
            view.mTextViewCounter.setVisibility(View.INVISIBLE);
            MobileNumberInputV2View.notifyNumberEntered(view);
        } else {
            view.mTextViewCounter.setVisibility(View.VISIBLE);
            view.updateCounter(text.length());
        }
        // Typing at the end keeps the text as typed; an edit in the middle regroups it.
        if (view.mEditTextMobile.getSelectionStart() == text.length()) {
            return;
        }
        view.mEditTextMobile.removeTextChangedListener(this);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') {
                digits.append(c);
            }
        }
        int maxWithSpace = view.getMaxNumberLengthWithSpace();
        StringBuilder grouped = new StringBuilder();
        int lineLength = 0;
        for (int i = 0; i < digits.length(); i++) {
            grouped.append(digits.charAt(i));
            if (MobileNumberRules.needSpaceAt(maxWithSpace, i, lineLength)) {
                grouped.append(' ');
                lineLength++;
            }
            lineLength++;
        }
        String result = grouped.toString();
        if (!TextUtils.isEmpty(result) && result.length() > maxWithSpace) {
            result = result.substring(0, maxWithSpace);
        }
        view.mEditTextMobile.setText(result);
        view.mEditTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWithSpace)});
        view.mEditTextMobile.setSelection(view.mEditTextMobile.getText().length());
        view.mEditTextMobile.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // onTextChanged already handled the change.
    }
}

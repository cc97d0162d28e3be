/*
 * Formats a phone-number field as the user types and reports the number to the
 * ModelEnterPhoneNumber1 that owns it. onTextChanged rebuilds the text with grouping spaces,
 * 3-3-rest when BaseApplication.isAO() is true and 3-4-rest otherwise, then writes it back and
 * moves the cursor. afterTextChanged strips the spaces, updates the icons and passes the digits to
 * the model's callback as complete or still being edited, using PhoneBaseNumberUtils with the
 * country locale. Calling setText inside onTextChanged runs the watcher again, but that second
 * pass changes nothing because the text already matches its formatted form.
 */
package com.galviza.jalrevo.core.viewmodel;

import logging.Logger2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.PhoneBaseNumberUtils;

public final class PhoneNumberTextWatcher implements TextWatcher {
    /**
     * Model whose input view, icons, callback and inputReady flag this watcher reads and changes.
     */
    public final ModelEnterPhoneNumber1 model;

    public PhoneNumberTextWatcher(ModelEnterPhoneNumber1 modelEnterPhoneNumber1) {
        this.model = modelEnterPhoneNumber1;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The spaces are only display grouping added by onTextChanged, so they are removed before
        // the empty check and validation, e.g. "123 456 7" becomes "1234567".
        String number = editable.toString().replace(" ", "");
        ModelEnterPhoneNumber1 modelEnterPhoneNumber1 = this.model;
        // While the field is focused the icons depend on whether anything is typed; when it is not
        // focused the contact icon shows and the clear icon hides, whatever the content.
        if (modelEnterPhoneNumber1.phoneNumberInput.isFocused()) {
            if (TextUtils.isEmpty(number)) {
                modelEnterPhoneNumber1.updateIconVisibility(true);
            } else {
                modelEnterPhoneNumber1.updateIconVisibility(false);
            }
        } else {
            modelEnterPhoneNumber1.contactIcon.setVisibility(View.VISIBLE);
            modelEnterPhoneNumber1.clearIcon.setVisibility(View.GONE);
        }
        PhoneBaseNumberUtils phoneBaseNumberUtils = PhoneBaseNumberUtils.INSTANCE;
        String countryLocale = BaseApplication.getCountryLocale();
        // This runs on every edit: a valid number goes to onNumberInputComplete, and anything
        // else, including empty text, goes to onNumberEditing. A null callback is skipped.
        if (phoneBaseNumberUtils.isValidMobileNumber(number, countryLocale, false)) {
            ModelEnterPhoneNumber1.CallBack callBack = modelEnterPhoneNumber1.callBack;
            if (callBack != null) {
                callBack.onNumberInputComplete(number);
            }
        } else {
            ModelEnterPhoneNumber1.CallBack callBack = modelEnterPhoneNumber1.callBack;
            if (callBack != null) {
                callBack.onNumberEditing(number);
            }
        }
        // Once inputReady is set, every text change hides newIcon.
        if (modelEnterPhoneNumber1.inputReady) {
            modelEnterPhoneNumber1.newIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null or empty text skips formatting, so clearing the field leaves nothing to rebuild.
        if (charSequence != null && charSequence.length() != 0) {
            boolean isAO = BaseApplication.isAO();
            ModelEnterPhoneNumber1 modelEnterPhoneNumber1 = this.model;
            if (isAO) {
                // Rebuild the text with grouping spaces and move the cursor accordingly
                StringBuilder formatted = new StringBuilder();
                int length = charSequence.length();
                for (int i = 0; i < length; i++) {
                    // Characters at indexes 3 and 7 are kept even when they are spaces, because
                    // the grouping spaces sit there; spaces anywhere else are dropped.
                    if (i == 3 || i == 7 || charSequence.charAt(i) != ' ') {
                        formatted.append(charSequence.charAt(i));
                        // When the buffer reaches 4 or 8 characters and does not end in a space, a
                        // space goes in before the last character: "1234" becomes "123 4", and
                        // "123 4567" becomes "123 456 7".
                        if ((formatted.length() == 4 || formatted.length() == 8)
                                && formatted.charAt(formatted.length() - 1) != ' ') {
                            formatted.insert(formatted.length() - 1, ' ');
                        }
                    }
                }
                // Only changed text is written back; without this check each setText would trigger
                // another rebuild.
                if (!formatted.toString().equals(charSequence.toString())) {
                    int next = start + 1;
                    try {
                        // For example, typing "4" after "123" gives start 3 and before 0; the
                        // formatted "123 4" has a space at index 3, so the cursor moves to 5,
                        // after the 4. If the character at start is not a space, the cursor moves
                        // one past start unless exactly one character was replaced. An
                        // out-of-range index from charAt or setSelection is caught and logged, and
                        // the typed text stays as it is.
                        if (formatted.charAt(start) != ' ') {
                            if (before != 1) {
                                start = next;
                            }
                        } else if (before == 0) {
                            start += 2;
                        }
                        modelEnterPhoneNumber1.phoneNumberInput.setText(formatted.toString());
                        modelEnterPhoneNumber1.phoneNumberInput.setSelection(start);
                        return;
                    } catch (Exception e) {
                        Logger2.e("ModelEnterPhoneNumber", "onTextChanged: ", e);
                        return;
                    }
                }
                return;
            }
            // The other grouping keeps and inserts spaces at indexes 3 and 8, giving 3-4-rest, so
            // "12345678" becomes "123 4567 8".
            StringBuilder formatted = new StringBuilder();
            int length = charSequence.length();
            for (int i = 0; i < length; i++) {
                if (i == 3 || i == 8 || charSequence.charAt(i) != ' ') {
                    formatted.append(charSequence.charAt(i));
                    // For example, "123 45678" reaches 9 characters and becomes "123 4567 8".
                    if ((formatted.length() == 4 || formatted.length() == 9)
                            && formatted.charAt(formatted.length() - 1) != ' ') {
                        formatted.insert(formatted.length() - 1, ' ');
                    }
                }
            }
            if (!formatted.toString().equals(charSequence.toString())) {
                int next = start + 1;
                try {
                    if (formatted.charAt(start) != ' ') {
                        if (before != 1) {
                            start = next;
                        }
                    } else if (before == 0) {
                        start += 2;
                    }
                    modelEnterPhoneNumber1.phoneNumberInput.setText(formatted.toString());
                    modelEnterPhoneNumber1.phoneNumberInput.setSelection(start);
                } catch (Exception e) {
                    Logger2.e("ModelEnterPhoneNumber", "onTextChanged: ", e);
                }
            }
        }
    }
}

package com.galviza.jalrevo.custom_view;

import android.text.Editable;
import android.text.TextWatcher;

public final class PinEntryTextWatcher implements TextWatcher {
    public final PinEntryView view;

    public PinEntryTextWatcher(PinEntryView pinEntryView) {
        this.view = pinEntryView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        PinEntryView pinEntryView = this.view;
        int length = editable.length();
        // The error clears only once some text exists, so emptying the field leaves the error
        // shown.
        if (pinEntryView.showError && length > 0) {
            pinEntryView.setShowError(false);
        }
        pinEntryView.updateDigits(editable);
        // accent type 1 selects every digit, 2 only the current input position (and the last once all are filled)
        for (int i = 0; i < pinEntryView.digits; i++) {
            // With 4 digits and type 2, length 2 selects child 2, and length 4 selects
            // child 3. The loop needs at least digits children.
            pinEntryView.getChildAt(i).setSelected(pinEntryView.accentType == 1 ? true : pinEntryView.accentType == 2 ? i == length || (i == pinEntryView.digits + (-1) && length == pinEntryView.digits) : false);
        }
        // Fires on every edit, including partial and empty input, not only on a complete pin.
        if (pinEntryView.onPinEnteredListener != null) {
            pinEntryView.onPinEnteredListener.onPinEntered(editable.toString());
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

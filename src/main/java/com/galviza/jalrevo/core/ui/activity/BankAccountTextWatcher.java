/*
 * Watches text fields on the bank account binding screen, and after each edit asks the activity to
 * refresh its next button. The type given at construction picks the behaviour: 0 only refreshes
 * the button, and any other value also shows or hides the note view. The before-change and
 * on-change callbacks do nothing.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class BankAccountTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 for a field that only affects the next button, any
     * other value for a field that also drives the note view.
     */
    public final int type;
    public final BindNewBankAccountActivity activity;

    public BankAccountTextWatcher(BindNewBankAccountActivity bindNewBankAccountActivity, int i) {
        this.type = i;
        this.activity = bindNewBankAccountActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        BindNewBankAccountActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.updateNextButtonState();
                return;
            }
            default:
                // The note is hidden while the field is empty and shown from the first
                // character on.
                activity.noteView.setVisibility(editable.length() <= 0 ? View.GONE : View.VISIBLE);
                activity.updateNextButtonState();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int type = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
    }
}

/*
 * Supplies one TextView of AddNewBankAccountActivity on demand, picked by the type given at
 * construction: 0 looks up the message text and every other value the title text, with a fresh
 * findViewById on each invoke.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

public final class AddNewBankAccountViewProvider implements Function0 {
    // Selects which view is looked up
    public final int type;
    public final AddNewBankAccountActivity activity;

    public AddNewBankAccountViewProvider(AddNewBankAccountActivity addNewBankAccountActivity, int i) {
        this.type = i;
        this.activity = addNewBankAccountActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (this.type) {
            case 0:
                return (TextView) activity.findViewById(ViewIds.tvMessage);
            default:
                // Types other than 0, such as 1 or -1, all land here.
                return (TextView) activity.findViewById(ViewIds.tvTitle);
        }
    }
}

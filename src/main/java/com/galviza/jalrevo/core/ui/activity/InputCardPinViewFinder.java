/*
 * Returns views of InputCardPinActivity on demand through a single Function0, where the
 * $r8$classId passed to the constructor picks which view invoke looks up, so one class serves two
 * view lookups.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class InputCardPinViewFinder implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ InputCardPinActivity activity;

    public /* synthetic */ InputCardPinViewFinder(InputCardPinActivity inputCardPinActivity, int classId) {
        this.$r8$classId = classId;
        this.activity = inputCardPinActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 yields the next Button; every other value falls to the default branch and returns
        // the PIN EditText.
        switch (this.$r8$classId) {
            case 0:
                int buttonDefaultInt = InputCardPinActivity.DEFAULT_INT;
                return (Button) this.activity.findViewById(ViewIds.pin_next_bt);
            default:
                int editTextDefaultInt = InputCardPinActivity.DEFAULT_INT;
                return (EditText) this.activity.findViewById(ViewIds.input_card_pin_et);
        }
    }
}

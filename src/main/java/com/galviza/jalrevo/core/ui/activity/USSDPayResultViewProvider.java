/*
 * Provides one view of USSDPayResultActivity per invoke, chosen by the type fixed at construction:
 * 0 the complete button, 1 the call button, 2 the tip text, 3 the step view and any other value
 * the phone number text. Each call looks the view up again on the activity.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources9.CoreResourceRefs;

import kotlin.jvm.functions.Function0;

public final class USSDPayResultViewProvider implements Function0 {
    // Selects which view is looked up
    public final int type;
    public final USSDPayResultActivity activity;

    public USSDPayResultViewProvider(USSDPayResultActivity uSSDPayResultActivity, int i) {
        this.type = i;
        this.activity = uSSDPayResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (this.type) {
            case 0:
                return (Button) activity.findViewById(CoreResourceRefs.core_ussd_complete_bt);
            case 1:
                return (Button) activity.findViewById(CoreResourceRefs.core_ussd_call_bt);
            case 2:
                return (TextView) activity.findViewById(CoreResourceRefs.core_ussd_tip_tv);
            case 3:
                // The step id is cast to TextView, so that layout element must be a TextView or a
                // subclass of it, or the cast throws.
                return (TextView) activity.findViewById(CoreResourceRefs.core_ussd_step_rv);
            default:
                return (TextView) activity.findViewById(CoreResourceRefs.ussd_phone_num_tv);
        }
    }
}

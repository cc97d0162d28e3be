/*
 * Lazily reads a value from the intercept dialog's arguments. Type 0 gives the orderId string,
 * type 1 the transType string, and any other type the rate. A missing key gives its default, an
 * empty string or 0.002. A missing arguments bundle gives null for every type.
 */
package app.valrebex.dialog;

import android.os.BaseBundle;
import android.os.Bundle;

import com.galviza.jalrevo.valrebex.ui.dialog.SavingAdvanceInterceptDialogFragment;

import kotlin.jvm.functions.Function0;

public final class SavingAdvanceInterceptArgumentGetter implements Function0 {

    /**
     * Chooses which argument invoke reads; fixed at construction.
     */
    public final int type;

    public final SavingAdvanceInterceptDialogFragment fragment;

    public SavingAdvanceInterceptArgumentGetter(SavingAdvanceInterceptDialogFragment savingAdvanceInterceptDialogFragment, int type) {
        this.type = type;
        this.fragment = savingAdvanceInterceptDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("orderId", "") : null;
            }
            case 1: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("transType", "") : null;
            }
            default: {
                Bundle arguments = fragment.getArguments();
                // Boxed to Float because invoke returns Object; callers must cast the result by
                // type.
                return arguments != null ? Float.valueOf(arguments.getFloat("rate", 0.002F)) : null;
            }
        }
    }
}

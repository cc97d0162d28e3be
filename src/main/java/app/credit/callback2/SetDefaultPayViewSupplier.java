/*
 * Looks up one of two TextViews on the default payment method screen; the generic return type lets
 * callers use the result without casting.
 */
package app.credit.callback2;

import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcSetDefaultPayMethodActivity;

import kotlin.jvm.functions.Function0;

public final class SetDefaultPayViewSupplier implements Function0<TextView> {
    public final int index;
    public final OcSetDefaultPayMethodActivity activity;

    public SetDefaultPayViewSupplier(OcSetDefaultPayMethodActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final TextView invoke() {
        // Index 0 gives set_now_tv, and any other value gives the title view.
        switch (index) {
            case 0:
                return (TextView) activity.findViewById(ViewIds.set_now_tv);
            default:
                return (TextView) activity.findViewById(ViewIds.set_def_pay_method_title_tv);
        }
    }
}

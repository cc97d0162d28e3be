/*
 * Lazy TextView supplier for a ModelUssdInfo; the id is chosen by mode on every invoke.
 */
package app.cashin;

import android.widget.TextView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.cash_in.ui.view.ModelUssdInfo;

import kotlin.jvm.functions.Function0;

public final class UssdViewLookup implements Function0<TextView> {
    public final int mode;


    public final ModelUssdInfo info;

    public UssdViewLookup(final ModelUssdInfo info, final int mode) {
        this.mode = mode;
        this.info = info;

    }

    @Override
    public final TextView invoke() {
        // 0 maps to ussd_call_bt, 1 to ussd_phone_num_tv and 2 to ussd_countdown; any other value,
        // negatives included, maps to ussd_desc_tv. Lookups are not cached.
        switch (this.mode) {
            case 0:
                return (TextView) this.info.findViewById(ViewIdRes.ussd_call_bt);
            case 1:
                return (TextView) this.info.findViewById(ViewIdRes.ussd_phone_num_tv);
            case 2:
                return (TextView) this.info.findViewById(ViewIdRes.ussd_countdown);
            default:
                return (TextView) this.info.findViewById(ViewIdRes.ussd_desc_tv);
        }


    }
}

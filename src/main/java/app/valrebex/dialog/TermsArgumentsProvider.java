/*
 * Lazily reads one value from the terms dialog's argument bundle. Kind 0 returns the payout option
 * list, and any other kind returns the single PayoutOption stored under extra_data. Both return
 * null when the fragment has no arguments, and the caller must cast the Object result to the type
 * its kind implies.
 */
package app.valrebex.dialog;

import android.os.Bundle;

import com.galviza.jalrevo.valrebex.bean.PayoutOption;
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment;

import kotlin.jvm.functions.Function0;

public final class TermsArgumentsProvider implements Function0 {
    public final int kind;
    public final CashBoxTermsConditionsDialogFragment fragment;

    public TermsArgumentsProvider(CashBoxTermsConditionsDialogFragment cashBoxTermsConditionsDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = cashBoxTermsConditionsDialogFragment;
    }

    @Override
    public final Object invoke() {
        CashBoxTermsConditionsDialogFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Bundle arguments = fragment.getArguments();
                // A bundle without this key also yields null, the same as having no bundle at all.
                return arguments != null ? arguments.getParcelableArrayList("payout_option_list") : null;
            }
            default: {
                Bundle arguments = fragment.getArguments();
                return arguments != null ? (PayoutOption) arguments.getParcelable("extra_data") : null;
            }
        }
    }
}

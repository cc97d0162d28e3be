/*
 * Fetches one of eight settings-screen TextViews by an index fixed at construction, calling
 * findViewById on the stored activity on each invoke. The generic return type means callers
 * receive a TextView without casting.
 */
package app.credit.callback2;

import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcSettingActivity;

import kotlin.jvm.functions.Function0;

public final class SettingViewSupplier implements Function0<TextView> {
    public final int index;
    public final OcSettingActivity activity;

    public SettingViewSupplier(OcSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final TextView invoke() {
        // Indexes 0 to 6 map to their own entries, and any other value, including 7, negatives and
        // larger numbers, returns increase_limit_tv.
        switch (index) {
            case 0: return (TextView) activity.findViewById(ViewIds.privacy_tv);
            case 1: return (TextView) activity.findViewById(ViewIds.condition_tv);
            case 2: return (TextView) activity.findViewById(ViewIds.auto_repay_tv);
            case 3: return (TextView) activity.findViewById(ViewIds.repayment_info_tv);
            case 4: return (TextView) activity.findViewById(ViewIds.preferred_pay_tv);
            case 5: return (TextView) activity.findViewById(ViewIds.bill_history_tv);
            case 6: return (TextView) activity.findViewById(ViewIds.overpayment_tv);
            default: return (TextView) activity.findViewById(ViewIds.increase_limit_tv);
        }
    }
}

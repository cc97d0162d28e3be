/*
 * Looks up one view of RechargeUSSDResultActivity on each invoke, choosing it by the index given
 * at construction and casting it to that view's class. Indexes 0 to 4 select the USSD info panel,
 * the points, fee and amount rows, and the amount text. Any other value returns the close icon.
 */
package app.callback2;

import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.cash_in.ui.activity.RechargeUSSDResultActivity;
import com.galviza.jalrevo.cash_in.ui.view.ModelUssdInfo;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

public final class UssdViewFinder implements Function0 {
    public final int type;
    public final RechargeUSSDResultActivity activity;

    public UssdViewFinder(RechargeUSSDResultActivity rechargeUSSDResultActivity, int i) {
        this.type = i;
        this.activity = rechargeUSSDResultActivity;
    }

    @Override
    public final Object invoke() {
        RechargeUSSDResultActivity rechargeUSSDResultActivity = this.activity;
        switch (this.type) {
            case 0:
                // A null from findViewById passes the cast. A view of another class under that id
                // throws ClassCastException.
                return (ModelUssdInfo) rechargeUSSDResultActivity.findViewById(ViewIdRes.ussdInfo);
            case 1:
                return (ModelItemFee) rechargeUSSDResultActivity.findViewById(ViewIdRes.itemPoints);
            case 2:
                return (ModelItemFee) rechargeUSSDResultActivity.findViewById(ViewIdRes.itemFee);
            case 3:
                return (ModelItemFee) rechargeUSSDResultActivity.findViewById(ViewIdRes.itemAmount);
            case 4:
                return (TextView) rechargeUSSDResultActivity.findViewById(ViewIdRes.tvAmount);
            default:
                return (IconicsImageView) rechargeUSSDResultActivity.findViewById(ViewIdRes.ivClose);
        }
    }
}

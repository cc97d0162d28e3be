/*
 * Finds the views of WithdrawAgentPaymentResultActivity on demand, with index choosing what
 * invoke() returns. Indexes 0 and 1 give the right and left result buttons, 2 their shared
 * container, 3 and 4 the two cashback ad views, 5 the order-info layout, 6 the transaction header
 * model, and every other value the title bar.
 */
package app.callback2;

import android.widget.Button;
import android.widget.LinearLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

public final class ResultViewFinder implements Function0 {
    public final int index;
    public final WithdrawAgentPaymentResultActivity activity;

    public ResultViewFinder(WithdrawAgentPaymentResultActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every call searches the view tree again, so a result taken before the content view is
        // set is null.
        switch (this.index) {
            case 0:
                return (Button) this.activity.findViewById(ViewIdRes.result_right_btn);
            case 1:
                return (Button) this.activity.findViewById(ViewIdRes.result_left_btn);
            case 2:
                return (LinearLayout) this.activity.findViewById(ViewIdRes.result_two_btn_view);
            case 3:
                // Index 3 maps to ad_cashback2 and index 4 to ad_cashback, the reverse of their id
                // order.
                return (SingleAdView) this.activity.findViewById(ViewIdRes.ad_cashback2);
            case 4:
                return (SingleAdView) this.activity.findViewById(ViewIdRes.ad_cashback);
            case 5:
                return (LinearLayout) this.activity.findViewById(ViewIdRes.ll_order_info);
            case 6:
                // The header model is found through the progressView id, not an id named after the
                // header.
                return (TransactionResultHeaderModel) this.activity.findViewById(ViewIdRes.progressView);
            default:
                return (PpTitleBar) this.activity.findViewById(ViewIdRes.title_bar);
        }
    }
}

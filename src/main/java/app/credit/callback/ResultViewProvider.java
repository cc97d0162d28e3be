/*
 * Lazy view lookup for the payment result screen. invoke returns the view found by id on the
 * activity for this instance's caseIndex, as an Object for the Function0 caller to cast. Indexes 0
 * to 6 cover the two result buttons and their row, two SingleAdView slots, the order info layout
 * and the header model. Any other index falls back to the title bar.
 */
package app.credit.callback;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import kotlin.jvm.functions.Function0;

public final class ResultViewProvider implements Function0 {
    public final int caseIndex;
    public final PayShopPaymentResultActivity activity;

    public ResultViewProvider(PayShopPaymentResultActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only findViewById is needed, so the activity is held as AppCompatActivity. A missing id
        // yields null, which each cast passes through unchanged.
        AppCompatActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                return (Button) activity.findViewById(ViewIds.result_right_btn);
            }
            case 1: {
                return (Button) activity.findViewById(ViewIds.result_left_btn);
            }
            case 2: {
                return (LinearLayout) activity.findViewById(ViewIds.result_two_btn_view);
            }
            case 3: {
                return (SingleAdView) activity.findViewById(ViewIds.ad_cashback2);
            }
            case 4: {
                return (SingleAdView) activity.findViewById(ViewIds.ad_cashback);
            }
            case 5: {
                return (LinearLayout) activity.findViewById(ViewIds.ll_order_info);
            }
            case 6: {
                return (TransactionResultHeaderModel) activity.findViewById(ViewIds.progressView);
            }
        }
        return (PpTitleBar) activity.findViewById(ViewIds.title_bar);
    }
}

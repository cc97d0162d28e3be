/*
 * Lazy lookup for the payment preview screen. caseIndex 0 to 8 picks one of nine views found by id
 * on the activity. Any other index instead parses the order passed to this screen from the
 * launching intent's KEY_DATA extra into a PayShopOrderCreateBean. Every result is returned as
 * Object, so the Function0 caller casts it to the type its index implies.
 */
package app.credit.callback;

import android.content.Intent;
import android.widget.TextView;

import app.resources7.ViewIds;
import app.util.HandlerWrapper;

import com.galviza.jalrevo.core.viewmodel.ModelFreeFeeItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.credit.bean.PayShopOrderCreateBean;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class PreviewViewProvider implements Function0 {
    public final int caseIndex;
    public final PayShopPaymentPreviewActivity activity;

    public PreviewViewProvider(PayShopPaymentPreviewActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PayShopPaymentPreviewActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                return (ModelNewEarlyRefundItem) activity.findViewById(ViewIds.itemEarlyRefund);
            }
            case 1: {
                return (TextView) activity.findViewById(ViewIds.payeeFeeDescTv);
            }
            case 2: {
                return (ModelUsePointsWithSwitch) activity.findViewById(ViewIds.itemPointToUse);
            }
            case 3: {
                return (ModelFreeFeeItem) activity.findViewById(ViewIds.itemFreeFee);
            }
            case 4: {
                return (TextView) activity.findViewById(ViewIds.tvZeroFeeTips);
            }
            case 5: {
                return (ModelItemFee) activity.findViewById(ViewIds.itemAmount);
            }
            case 6: {
                return (ModelItemFee) activity.findViewById(ViewIds.itemAccountName);
            }
            case 7: {
                return (ModelItemFee) activity.findViewById(ViewIds.itemAccountNo);
            }
            case 8: {
                return (PreviewTitleView) activity.findViewById(ViewIds.previewTitle);
            }
        }
        HandlerWrapper.getInstance();
        Intent intent = activity.getIntent();
        String data;
        // A missing intent and a missing extra both fall back to an empty string, so fromJson2
        // always receives a non-null input.
        if (intent == null || (data = intent.getStringExtra("KEY_DATA")) == null) {
            data = "";
        }
        new PayShopOrderCreateBean();
        // The parse runs on every invoke for this index, so each call returns whatever fromJson2
        // produces from the intent at that moment.
        return HandlerWrapper.fromJson2(data, PayShopOrderCreateBean.class);
    }
}

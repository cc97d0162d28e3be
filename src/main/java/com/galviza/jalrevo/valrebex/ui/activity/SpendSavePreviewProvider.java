/*
 * Supplies the preview activity's views and launch extras on demand, one item per kind. Kinds 0 to
 * 2 search the layout for the pay button, the payment method item and the close icon. Kinds 3, 5
 * and the default read the "orderNo", "transType" and "orderType" string extras, which are null
 * when absent. Each invoke repeats its lookup.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;
import app.resources.ViewIds;

public final class SpendSavePreviewProvider implements Function0 {
    /**
     * Any kind above 5, or below 0, yields the order type extra.
     */
    public final int kind;
    public final SpendSavePreviewActivity activity;

    public SpendSavePreviewProvider(SpendSavePreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SpendSavePreviewActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // Like the other view kinds, this returns null if the id is not in the current
                    // layout.
                    return (RoundedTextView) activity.findViewById(ViewIds.rtvPay);
                }
            case 1:
                {
                    return (ModelPreviewPaymentMethodItem) activity.findViewById(ViewIds.paymentMethodItem);
                }
            case 2:
                {
                    return (IconicsImageView) activity.findViewById(ViewIds.ivClose);
                }
            case 3:
                {
                    return activity.getIntent().getStringExtra("orderNo");
                }
            case 4:
                {
                    // The total back amount is returned boxed as a Long. It falls back to 0 when
                    // the extra is missing or was not stored as a long.
                    return activity.getIntent().getLongExtra("total_back_amount", 0L);
                }
            case 5:
                {
                    return activity.getIntent().getStringExtra("transType");
                }
            default:
                {
                    return activity.getIntent().getStringExtra("orderType");
                }
        }
    }
}

/*
 * Gives, for each kind, either a view of the order detail activity or an intent extra the activity
 * was started with. Kinds 5 and 7 read the "orderNo" and "transType" string extras, which are null
 * when absent. The other kinds search the activity's layout by id. Each invoke repeats its lookup,
 * and kinds outside 0 to 9 fall through to the transaction info layout.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import kotlin.jvm.functions.Function0;
import app.resources.ViewIds;

public final class OrderDetailViewProvider implements Function0 {
    /**
     * Fixed per instance, and selects the one lookup that invoke performs.
     */
    public final int kind;
    public final CashBoxOrderDetailActivity activity;

    public OrderDetailViewProvider(CashBoxOrderDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CashBoxOrderDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // View lookups return null if the content view has not been set or lacks the
                    // id.
                    return (TextView) activity.findViewById(ViewIds.tvOrderStatus);
                }
            case 1:
                {
                    return (TextView) activity.findViewById(ViewIds.tvOrderAmount);
                }
            case 2:
                {
                    return (TextView) activity.findViewById(ViewIds.tvOrderDesc);
                }
            case 3:
                {
                    return (LinearLayout) activity.findViewById(ViewIds.layoutOrderInfo);
                }
            case 4:
                {
                    return (NestedScrollView) activity.findViewById(ViewIds.nsv);
                }
            case 5:
                {
                    // Unlike the view lookups, this branch does not depend on the layout and reads
                    // the launching intent.
                    return activity.getIntent().getStringExtra("orderNo");
                }
            case 6:
                {
                    // The receipt and customer service entries are custom views, cast and checked
                    // at runtime like the platform widgets.
                    return (OrderResultViewReceiptModel) activity.findViewById(ViewIds.viewReceipt);
                }
            case 7:
                {
                    return activity.getIntent().getStringExtra("transType");
                }
            case 8:
                {
                    return (ImageView) activity.findViewById(ViewIds.ivIcon);
                }
            case 9:
                {
                    return (OrderResultCustomerServiceModel) activity.findViewById(ViewIds.viewCustomerService);
                }
            default:
                {
                    // Reached for kind 10 and for any value not matched above.
                    return (LinearLayout) activity.findViewById(ViewIds.layoutTransactionInfo);
                }
        }
    }
}

/*
 * Each instance is a Function0 bound to the payback detail activity and a fixed index. On invoke
 * it either reads a string extra from the launching intent or finds a view. Index 0 reads
 * "transType" and the default case reads "orderNo". Indexes 1 to 7 look up the empty view, the
 * customer-service layout, the original-transaction and order-detail layouts, and the order
 * status, amount and name texts. The string cases never return null: a missing intent or a missing
 * extra gives "". Every view case repeats findViewById on each call.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;

import kotlin.jvm.functions.Function0;

// Lazily provides an intent extra or a view of the payback detail screen, chosen by index.
public final class PaybackDetailViewProvider implements Function0 {
    public final int index;
    public final PaybackDetailActivity activity;

    public PaybackDetailViewProvider(PaybackDetailActivity paybackDetailActivity, int i10) {
        this.index = i10;
        this.activity = paybackDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starting from "" is what makes a null getIntent() return an empty string rather than
        // null.
        String str = "";
        PaybackDetailActivity paybackDetailActivity = this.activity;
        switch (this.index) {
            case 0:
                int i10 = PaybackDetailActivity.DEFAULT_CODE;
                Intent intent = paybackDetailActivity.getIntent();
                if (intent != null) {
                    // getStringExtra returns null when the key is absent, so the check below turns
                    // that into "".
                    str = intent.getStringExtra("transType");
                    if (str == null) {
                        str = "";
                    }
                }
                return str;
            case 1:
                int i11 = PaybackDetailActivity.DEFAULT_CODE;
                // Returned as a plain View with no cast, unlike the other view cases.
                return paybackDetailActivity.findViewById(ViewIds.viewEmpty);
            case 2:
                int i12 = PaybackDetailActivity.DEFAULT_CODE;
                return (ConstraintLayout) paybackDetailActivity.findViewById(ViewIds.layoutCustomerService);
            case 3:
                int i13 = PaybackDetailActivity.DEFAULT_CODE;
                return (LinearLayout) paybackDetailActivity.findViewById(ViewIds.layoutOriginalTransaction);
            case 4:
                int i14 = PaybackDetailActivity.DEFAULT_CODE;
                return (LinearLayout) paybackDetailActivity.findViewById(ViewIds.layoutOrderDetailInfo);
            case 5:
                int i15 = PaybackDetailActivity.DEFAULT_CODE;
                return (TextView) paybackDetailActivity.findViewById(ViewIds.tvOrderStatus);
            case 6:
                int i16 = PaybackDetailActivity.DEFAULT_CODE;
                return (TextView) paybackDetailActivity.findViewById(ViewIds.tvOrderAmount);
            case 7:
                int i17 = PaybackDetailActivity.DEFAULT_CODE;
                return (TextView) paybackDetailActivity.findViewById(ViewIds.tvOrderName);
            // Index 8 and any other unlisted value end up here. For example, index 8 with an
            // intent that has no "orderNo" extra returns "".
            default:
                int i18 = PaybackDetailActivity.DEFAULT_CODE;
                Intent intent2 = paybackDetailActivity.getIntent();
                if (intent2 != null) {
                    str = intent2.getStringExtra("orderNo");
                    if (str == null) {
                        str = "";
                    }
                }
                return str;
        }
    }
}

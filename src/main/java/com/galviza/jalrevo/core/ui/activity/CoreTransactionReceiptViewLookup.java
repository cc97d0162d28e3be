/*
 * Resolves one view of CoreTransactionReceiptActivity per instance. On each invoke, the index set
 * at construction picks a view id, which is searched with findViewById and cast to its type.
 * Indexes 0 to 6 cover the save and share labels, the bottom text, the item container, the date,
 * the amount and the logo. Every other value, negatives included, returns the receiptView layout.
 * As a Function0 it can be handed to Kotlin code expecting a no-argument function, and because it
 * caches nothing, each call repeats the search.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the transaction receipt screen's views, chosen by index.
 */
public final class CoreTransactionReceiptViewLookup implements Function0 {
    public final int switching_field;
    public final CoreTransactionReceiptActivity activity;

    public CoreTransactionReceiptViewLookup(CoreTransactionReceiptActivity coreTransactionReceiptActivity, int n) {
        this.switching_field = n;
        this.activity = coreTransactionReceiptActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return (TextView) this.activity.findViewById(ViewIds.saveTv);
            }
            case 1: {
                return (TextView) this.activity.findViewById(ViewIds.shareTv);
            }
            case 2: {
                return (TextView) this.activity.findViewById(ViewIds.tvBottomDesc);
            }
            case 3: {
                return (LinearLayout) this.activity.findViewById(ViewIds.ll_item_container);
            }
            case 4: {
                return (TextView) this.activity.findViewById(ViewIds.tv_date);
            }
            case 5: {
                return (TextView) this.activity.findViewById(ViewIds.tv_amount);
            }
            case 6: {
                return (ImageView) this.activity.findViewById(ViewIds.iv_logo);
            }
            default: {
                return (LinearLayout) this.activity.findViewById(ViewIds.receiptView);
            }
        }
    }
}

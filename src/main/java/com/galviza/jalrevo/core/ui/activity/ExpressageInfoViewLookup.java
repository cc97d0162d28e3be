/*
 * Resolves one view of ExpressageInfoActivity per instance. On each invoke, the index given at
 * construction picks the id handed to findViewById, and the view comes back cast to its class.
 * Indexes 0 to 4 reach the list and the shipping and order detail views, 5 the content layout, and
 * any other value the empty-state view. The class implements Function0 so Kotlin code can call it
 * without arguments, and each call searches the view tree again.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resourceids.ViewIds;

import com.galviza.jalrevo.custom_view.model.ModelEmptyView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the shipping info screen's views, chosen by index.
 */
public final class ExpressageInfoViewLookup implements Function0 {
    public final int switching_field;
    public final ExpressageInfoActivity activity;

    public ExpressageInfoViewLookup(ExpressageInfoActivity expressageInfoActivity, int n) {
        this.switching_field = n;
        this.activity = expressageInfoActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return (RecyclerView) this.activity.findViewById(ViewIds.gaeiRcv);
            }
            case 1: {
                return (TextView) this.activity.findViewById(ViewIds.shippingToTv);
            }
            case 2: {
                return (LinearLayout) this.activity.findViewById(ViewIds.shippingToView);
            }
            case 3: {
                return (TextView) this.activity.findViewById(ViewIds.gaeiOrderNoTv);
            }
            case 4: {
                return (TextView) this.activity.findViewById(ViewIds.gaeiCompanyTv);
            }
            case 5: {
                return (LinearLayout) this.activity.findViewById(ViewIds.cae_content);
            }
            default: {
                return (ModelEmptyView) this.activity.findViewById(ViewIds.cae_empty_view);
            }
        }
    }
}

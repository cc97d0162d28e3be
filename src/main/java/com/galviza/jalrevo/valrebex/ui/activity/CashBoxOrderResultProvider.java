/*
 * Supplies values to CashBoxOrderResultActivity on demand as a Kotlin Function0, with the integer
 * type choosing what invoke() returns. Types 0 to 5 and 8 to 10 look up a view by id in the
 * activity. Type 6 returns the order number extra and type 7 the cash box type extra. Any other
 * type returns the second ad view. Each call runs a fresh lookup and caches nothing, so a view
 * lookup should only run once the activity's layout has been set.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import app.resources.ViewIds;

import kotlin.jvm.functions.Function0;

public final class CashBoxOrderResultProvider implements Function0<Object> {
    // Selects which view or intent extra invoke() returns
    public final int type;
    public final CashBoxOrderResultActivity activity;

    public CashBoxOrderResultProvider(CashBoxOrderResultActivity cashBoxOrderResultActivity, int type) {
        this.type = type;
        this.activity = cashBoxOrderResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The return type is Object, so callers must cast the result to the view or value type
        // that matches the type they passed in.
        switch (this.type) {
            case 0:
                return (SingleAdView) this.activity.findViewById(ViewIds.sadView1);
            case 1:
                return (LinearLayout) this.activity.findViewById(ViewIds.layoutADs);
            case 2:
                return (LinearLayout) this.activity.findViewById(ViewIds.layoutOrderInfo);
            case 3:
                return (TransactionResultHeaderModel) this.activity.findViewById(ViewIds.progressView);
            case 4:
                return (PpTitleBar) this.activity.findViewById(ViewIds.ctb);
            case 5:
                return (RoundedTextView) this.activity.findViewById(ViewIds.rtvSaveMore);
            case 6:
                // Returns null when the intent carries no orderNo extra.
                return this.activity.getIntent().getStringExtra("orderNo");
            case 7:
                // Defaults to 1 when the extra is absent, boxed as an Integer.
                return Integer.valueOf(this.activity.getIntent().getIntExtra("key_cash_box_type", 1));
            case 8:
                return (RoundedTextView) this.activity.findViewById(ViewIds.rtvComplete);
            case 9:
                return (RecyclerView) this.activity.findViewById(ViewIds.rvProductList);
            case 10:
                return (LinearLayout) this.activity.findViewById(ViewIds.layoutFixedSavings);
            // Any type outside 0 to 10, for example 11 or -1, falls through to sadView2.
            default:
                return (SingleAdView) this.activity.findViewById(ViewIds.sadView2);
        }
    }
}

/*
 * Supplies views and intent extras to WelvaRoOrderForBreakResultActivity through invoke(), with
 * the integer type choosing the value. Types 0 to 5 look up views by id, type 6 returns the order
 * number and any other type returns the cash box type extra. The type numbers differ from those in
 * CashBoxOrderResultProvider, for example sadView1 is 2 here but 0 there, so the two cannot share
 * indices. Each call does a fresh lookup.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.LinearLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import app.resources.ViewIds;

import kotlin.jvm.functions.Function0;

public final class WelvaRoBreakResultProvider implements Function0<Object> {
    // Selects which view or intent extra invoke() returns
    public final int type;
    public final WelvaRoOrderForBreakResultActivity activity;

    public WelvaRoBreakResultProvider(WelvaRoOrderForBreakResultActivity welvaRoOrderForBreakResultActivity, int type) {
        this.type = type;
        this.activity = welvaRoOrderForBreakResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return (RoundedTextView) this.activity.findViewById(ViewIds.rtvComplete);
            case 1:
                // Types 1 and 2 map to the second and first ad views, in that order.
                return (SingleAdView) this.activity.findViewById(ViewIds.sadView2);
            case 2:
                return (SingleAdView) this.activity.findViewById(ViewIds.sadView1);
            case 3:
                return (LinearLayout) this.activity.findViewById(ViewIds.layoutOrderInfo);
            case 4:
                return (TransactionResultHeaderModel) this.activity.findViewById(ViewIds.progressView);
            case 5:
                return (PpTitleBar) this.activity.findViewById(ViewIds.ctb);
            case 6:
                // Returns null if the intent has no orderNo extra.
                return this.activity.getIntent().getStringExtra("orderNo");
            default:
                // Any type other than 0 to 6 lands here and yields 1 when key_cash_box_type is
                // absent.
                return Integer.valueOf(this.activity.getIntent().getIntExtra("key_cash_box_type", 1));
        }
    }
}

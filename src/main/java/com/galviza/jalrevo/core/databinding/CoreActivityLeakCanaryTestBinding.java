package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.ui.widget.AmountUnitLayout;

/**
 * Holds the root and two children. The constructor stores its arguments without null checks.
 */
public final class CoreActivityLeakCanaryTestBinding implements ViewBinding {
    public final AmountUnitLayout amountUnitLayout;
    /**
     * Kept as a binding rather than a view, unlike the other two fields.
     */
    public final CoreLayoutCashierPreviewOrderAmountItemBinding orderAmountItem;
    public final LinearLayout rootLayout;

    public CoreActivityLeakCanaryTestBinding(
            LinearLayout rootLayout,
            AmountUnitLayout amountUnitLayout,
            CoreLayoutCashierPreviewOrderAmountItemBinding orderAmountItem) {
        this.rootLayout = rootLayout;
        this.amountUnitLayout = amountUnitLayout;
        this.orderAmountItem = orderAmountItem;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

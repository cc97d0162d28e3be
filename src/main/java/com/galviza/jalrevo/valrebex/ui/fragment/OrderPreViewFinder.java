/*
 * Supplies one value of the order preview screen per index, with the index chosen when the finder
 * is built. Most indices look up a view by id in the fragment's rootView and cast it. Index 7
 * instead reads the ProductBean stored under product_bean in the fragment's arguments. Every
 * branch can return null: when rootView or the arguments are missing, or when no view or entry
 * matches the id or key.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.ViewIds;

import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.valrebex.bean.ProductBean;

import kotlin.jvm.functions.Function0;

public final class OrderPreViewFinder implements Function0 {
    /**
     * 0 to 7 select specific values; 8 and any other index return the confirm button.
     */
    public final int index;
    public final OrderPreFragment fragment;

    public OrderPreViewFinder(OrderPreFragment orderPreFragment, int index) {
        this.index = index;
        this.fragment = orderPreFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null when rootView is missing, and casting null returns null.
        View view = null;
        OrderPreFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                OrderPreFragment.Companion companion = OrderPreFragment.Companion;
                View view2 = fragment.rootView;
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.tvPreviewPlanProtocol);
                }
                // A view of another class under this id would make the cast throw
                // ClassCastException.
                return (TextView) view;
            case 1:
                OrderPreFragment.Companion companion2 = OrderPreFragment.Companion;
                View view3 = fragment.rootView;
                if (view3 != null) {
                    view = view3.findViewById(ViewIds.ckProtocol);
                }
                return (CheckBox) view;
            case 2:
                OrderPreFragment.Companion companion3 = OrderPreFragment.Companion;
                View view4 = fragment.rootView;
                if (view4 != null) {
                    view = view4.findViewById(ViewIds.layoutAutoRenewalExtroInfo);
                }
                return (LinearLayout) view;
            case 3:
                OrderPreFragment.Companion companion4 = OrderPreFragment.Companion;
                View view5 = fragment.rootView;
                if (view5 != null) {
                    view = view5.findViewById(ViewIds.layoutExtroInfo);
                }
                return (LinearLayout) view;
            case 4:
                OrderPreFragment.Companion companion5 = OrderPreFragment.Companion;
                View view6 = fragment.rootView;
                if (view6 != null) {
                    view = view6.findViewById(ViewIds.layoutInfo);
                }
                return (LinearLayout) view;
            case 5:
                OrderPreFragment.Companion companion6 = OrderPreFragment.Companion;
                View view7 = fragment.rootView;
                if (view7 != null) {
                    view = view7.findViewById(ViewIds.tvProductName);
                }
                return (TextView) view;
            case 6:
                OrderPreFragment.Companion companion7 = OrderPreFragment.Companion;
                View view8 = fragment.rootView;
                if (view8 != null) {
                    // Despite the switch-like id, the view is cast to AppCompatImageView, so the
                    // layout must use that class or a subclass here.
                    view = view8.findViewById(ViewIds.switchStrictWidget);
                }
                return (AppCompatImageView) view;
            case 7:
                OrderPreFragment.Companion companion8 = OrderPreFragment.Companion;
                // A Bundle is needed here because getParcelable is declared on Bundle, not on
                // BaseBundle.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // getParcelable returns null when the key is absent, and the cast then passes
                    // null through.
                    return (ProductBean) arguments.getParcelable("product_bean");
                }
                return null;
            // Handles 8 and every other index, so an unexpected index returns the confirm button
            // instead of failing.
            default:
                OrderPreFragment.Companion companion9 = OrderPreFragment.Companion;
                View view9 = fragment.rootView;
                if (view9 != null) {
                    view = view9.findViewById(ViewIds.rtvConfirm);
                }
                return (RoundedTextView) view;
        }
    }
}

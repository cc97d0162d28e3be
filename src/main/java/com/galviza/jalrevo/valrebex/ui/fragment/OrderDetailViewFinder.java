/*
 * Supplies one value of the order detail screen per index. That value is either a view looked up
 * by id in the fragment's rootView or a value read from the fragment's arguments. The constructor
 * fixes the fragment and the index, and invoke repeats the lookup on every call. When the fragment
 * has no arguments, the reads fall back to defaults: "r1" for transType, an empty string for
 * orderNo and 1 for the detail type. View lookups give null while rootView is null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.resources.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so each lookup can be handed around as a no-argument function.
 */
public final class OrderDetailViewFinder implements Function0 {
    /**
     * 0, 14 and the default read arguments; 1 to 13 return views.
     */
    public final int index;
    public final OrderDetailFragment fragment;

    public OrderDetailViewFinder(OrderDetailFragment orderDetailFragment, int index) {
        this.index = index;
        this.fragment = orderDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null when rootView is missing, and casting null returns null.
        View view = null;
        OrderDetailFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                OrderDetailFragment.Companion orderDetailFragmentFactory = OrderDetailFragment.Companion;
                // getArguments returns a Bundle, which is read here through its BaseBundle parent.
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // The two-argument getString returns "r1" when the key is absent or mapped to
                    // null, so this branch never returns null.
                    return arguments.getString("transType", "r1");
                }
                return "r1";
            case 1:
                OrderDetailFragment.Companion orderDetailFragmentFactory2 = OrderDetailFragment.Companion;
                // rootView is read fresh on every call rather than cached.
                View view2 = fragment.rootView;
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.rtvCancel);
                }
                // A view of another class under this id would make the cast throw
                // ClassCastException.
                return (RoundedTextView) view;
            case 2:
                OrderDetailFragment.Companion orderDetailFragmentFactory3 = OrderDetailFragment.Companion;
                View view3 = fragment.rootView;
                if (view3 != null) {
                    view = view3.findViewById(ViewIds.layoutCancelAndTry);
                }
                return (LinearLayout) view;
            case 3:
                OrderDetailFragment.Companion orderDetailFragmentFactory4 = OrderDetailFragment.Companion;
                View view4 = fragment.rootView;
                if (view4 != null) {
                    view = view4.findViewById(ViewIds.layoutComplete);
                }
                return (LinearLayout) view;
            case 4:
                OrderDetailFragment.Companion orderDetailFragmentFactory5 = OrderDetailFragment.Companion;
                View view5 = fragment.rootView;
                if (view5 != null) {
                    view = view5.findViewById(ViewIds.tvCustomerService);
                }
                return (TextView) view;
            case 5:
                OrderDetailFragment.Companion orderDetailFragmentFactory6 = OrderDetailFragment.Companion;
                View view6 = fragment.rootView;
                if (view6 != null) {
                    view = view6.findViewById(ViewIds.tvShareReceipt);
                }
                return (TextView) view;
            case 6:
                OrderDetailFragment.Companion orderDetailFragmentFactory7 = OrderDetailFragment.Companion;
                View view7 = fragment.rootView;
                if (view7 != null) {
                    view = view7.findViewById(ViewIds.layoutOrderInfo);
                }
                return (LinearLayout) view;
            case 7:
                OrderDetailFragment.Companion orderDetailFragmentFactory8 = OrderDetailFragment.Companion;
                View view8 = fragment.rootView;
                if (view8 != null) {
                    view = view8.findViewById(ViewIds.layoutBillOrderInfo);
                }
                return (LinearLayout) view;
            case 8:
                OrderDetailFragment.Companion orderDetailFragmentFactory9 = OrderDetailFragment.Companion;
                View view9 = fragment.rootView;
                if (view9 != null) {
                    view = view9.findViewById(ViewIds.tvStatus);
                }
                return (TextView) view;
            case 9:
                OrderDetailFragment.Companion orderDetailFragmentFactory10 = OrderDetailFragment.Companion;
                View view10 = fragment.rootView;
                if (view10 != null) {
                    view = view10.findViewById(ViewIds.tvAmount);
                }
                return (TextView) view;
            case 10:
                OrderDetailFragment.Companion orderDetailFragmentFactory11 = OrderDetailFragment.Companion;
                View view11 = fragment.rootView;
                if (view11 != null) {
                    view = view11.findViewById(ViewIds.rtvTryAgain);
                }
                return (RoundedTextView) view;
            case 11:
                OrderDetailFragment.Companion orderDetailFragmentFactory12 = OrderDetailFragment.Companion;
                View view12 = fragment.rootView;
                if (view12 != null) {
                    view = view12.findViewById(ViewIds.tvName);
                }
                return (TextView) view;
            case 12:
                OrderDetailFragment.Companion orderDetailFragmentFactory13 = OrderDetailFragment.Companion;
                View view13 = fragment.rootView;
                if (view13 != null) {
                    view = view13.findViewById(ViewIds.nsv);
                }
                return (NestedScrollView) view;
            case 13:
                OrderDetailFragment.Companion orderDetailFragmentFactory14 = OrderDetailFragment.Companion;
                View view14 = fragment.rootView;
                if (view14 != null) {
                    // This screen's title bar is found under ctb, while the other finders here use
                    // mtb.
                    view = view14.findViewById(ViewIds.ctb);
                }
                return (PpTitleBar) view;
            case 14:
                OrderDetailFragment.Companion orderDetailFragmentFactory15 = OrderDetailFragment.Companion;
                BaseBundle arguments2 = fragment.getArguments();
                if (arguments2 != null) {
                    // An absent or null orderNo becomes an empty string, the same value returned
                    // when there are no arguments.
                    return arguments2.getString("orderNo", "");
                }
                return "";
            // Handles 15 and any other index, boxing the detail type into an Integer to fit the
            // Object return.
            default:
                OrderDetailFragment.Companion orderDetailFragmentFactory16 = OrderDetailFragment.Companion;
                BaseBundle arguments3 = fragment.getArguments();
                // Without arguments the type falls back to 1, the value of
                // OrderDetailType.ORDER_DETAIL.
                return Integer.valueOf(arguments3 != null ? arguments3.getInt("order_detail_type") : 1);
        }
    }
}

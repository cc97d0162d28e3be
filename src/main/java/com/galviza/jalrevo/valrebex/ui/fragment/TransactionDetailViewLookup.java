/*
 * Resolves one value for the transaction detail screen per call, chosen by type. Types 3 and 4
 * read the fragment's launch arguments. Every other type finds a view in the fragment's rootView,
 * any type above 8 falling to the order amount text, and yields null while rootView is unset.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import app.resources.ViewIds;
import kotlin.jvm.functions.Function0;

public final class TransactionDetailViewLookup implements Function0 {
    public final int type;
    public final TransactionDetailFragment fragment;

    public TransactionDetailViewLookup(TransactionDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        View rootView = fragment.rootView;
        return switch (type) {
            case 0 -> rootView != null ? (TextView) rootView.findViewById(ViewIds.tvOrderDesc) : null;
            case 1 -> rootView != null ? (LinearLayout) rootView.findViewById(ViewIds.layoutOrderInfo) : null;
            case 2 -> rootView != null ? (NestedScrollView) rootView.findViewById(ViewIds.nsv) : null;
            // requireArguments throws IllegalStateException when no arguments bundle was set; a
            // missing orderNo key yields null.
            case 3 -> fragment.requireArguments().getString("orderNo");
            case 4 -> {
                // A missing or null transaction_type falls back to "r1", so this case always
                // yields a non-null plan type string.
                String transactionType = fragment.requireArguments().getString("transaction_type");
                yield transactionType == null ? "r1" : transactionType;
            }
            case 5 -> rootView != null ? (OrderResultViewReceiptModel) rootView.findViewById(ViewIds.viewReceipt) : null;
            case 6 -> rootView != null
                    ? (OrderResultCustomerServiceModel) rootView.findViewById(ViewIds.viewCustomerService)
                    : null;
            case 7 -> rootView != null ? (LinearLayout) rootView.findViewById(ViewIds.layoutTransactionInfo) : null;
            case 8 -> rootView != null ? (TextView) rootView.findViewById(ViewIds.tvOrderStatus) : null;
            default -> rootView != null ? (TextView) rootView.findViewById(ViewIds.tvOrderAmount) : null;
        };
    }
}

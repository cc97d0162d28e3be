/*
 * Binds a LinearLayout root that holds an AmountUnitLayout and an included order-amount layout,
 * which gets its own nested binding. inflate builds the view tree and passes its root to bind.
 * bind looks up each required child by id and, if any lookup comes back null, fails with that id's
 * resource name.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.core.ui.widget.AmountUnitLayout;

public final class CoreActivityLeakCanaryTestBinding implements ViewBinding {
    public final AmountUnitLayout amountUnitLayout;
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

    @NonNull
    public static CoreActivityLeakCanaryTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreActivityLeakCanaryTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent's layout params apply to root;
        // attaching is done separately below, so bind receives root in both cases.
        View root = inflater.inflate(R.layout.core_activity_leak_canary_test, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreActivityLeakCanaryTestBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, leaving id set to the view that was
        // not found, for use in the message below.
        missingId: {
            id = R.id.amountUnitLayout;
            AmountUnitLayout amountUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountUnitLayout == null) {
                break missingId;
            }

            id = R.id.order_amount_item;
            View orderAmountItemView = ViewBindings.findChildViewById(rootView, id);
            if (orderAmountItemView == null) {
                break missingId;
            }
            // The included view is bound through its own binding class, which applies its own
            // required-view checks.
            CoreLayoutCashierPreviewOrderAmountItemBinding orderAmountItem =
                CoreLayoutCashierPreviewOrderAmountItemBinding.bind(orderAmountItemView);

            return new CoreActivityLeakCanaryTestBinding((LinearLayout) rootView, amountUnitLayout,
                orderAmountItem);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

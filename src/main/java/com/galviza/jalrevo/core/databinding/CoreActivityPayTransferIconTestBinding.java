/*
 * View binding for the core_activity_pay_transfer_icon_test layout, exposing its ConstraintLayout
 * root and the RecyclerView with id recycler_list. Both inflate overloads lead into bind, which
 * looks up the required child and either builds the binding or throws.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;

public final class CoreActivityPayTransferIconTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    public CoreActivityPayTransferIconTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreActivityPayTransferIconTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreActivityPayTransferIconTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout params; attaching, when asked
        // for, happens separately through addView.
        View root = inflater.inflate(R.layout.core_activity_pay_transfer_icon_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreActivityPayTransferIconTestBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing child break out to the shared error path below instead
        // of returning, and id keeps the id that failed.
        missingId: {
            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout.
            return new CoreActivityPayTransferIconTestBinding((ConstraintLayout) rootView,
                recyclerList);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds layout qt_fragment_data_bundle_wallet: a LinearLayout root with two RecyclerViews, found
 * at R.id.recyclerView and R.id.data_bundle_wallet_ry. inflate builds the tree and calls bind,
 * which throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentDataBundleWalletBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView dataBundleWalletRy;

    /**
     * Stores the root and both lists without checks. The two RecyclerView parameters share a type,
     * so their order in bind's call decides which field gets which view.
     */
    public QtFragmentDataBundleWalletBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull RecyclerView dataBundleWalletRy) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.dataBundleWalletRy = dataBundleWalletRy;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static QtFragmentDataBundleWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout root is returned, then adds it to parent when
     * attachToParent is true; parent must then be non-null.
     */
    @NonNull
    public static QtFragmentDataBundleWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_fragment_data_bundle_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtFragmentDataBundleWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup. If R.id.recyclerView is found but
            // R.id.data_bundle_wallet_ry is not, the message ends in id/data_bundle_wallet_ry.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.data_bundle_wallet_ry;
            RecyclerView dataBundleWalletRy = ViewBindings.findChildViewById(rootView, id);
            if (dataBundleWalletRy == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new QtFragmentDataBundleWalletBinding((LinearLayout) rootView,
                    recyclerView, dataBundleWalletRy);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate. The caller passes the views in directly, and nothing checks them for
 * null.
 */
public final class QtPickBettingListHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout headerLl;

    public final RecyclerView itemRy;

    public QtPickBettingListHeaderBinding(LinearLayout rootView,
                                          LinearLayout headerLl, RecyclerView itemRy) {
        this.rootView = rootView;
        this.headerLl = headerLl;
        this.itemRy = itemRy;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

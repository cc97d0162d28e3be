/*
 * Holds a LinearLayout root and two RecyclerViews. It offers no bind or inflate method, so whoever
 * builds it must find the views and pass them to the constructor; getRoot returns the stored root.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class QtLayoutBettingRaceScheduleBinding implements ViewBinding {

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * The two RecyclerView parameters share a type, so only the caller's argument order decides
     * which is first and which is second.
     */
    public QtLayoutBettingRaceScheduleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstRecyclerView,
            @NonNull RecyclerView secondRecyclerView) {
        this.rootLayout = rootView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

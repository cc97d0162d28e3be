package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.model.ModelEmptyView;

/**
 * Binds the biller search screen. It holds three RecyclerViews and two nested item bindings whose
 * own views are reached through them.
 */
public final class QtActivitySearchBillerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ModelEmptyView emptyView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final QtLayoutSearchItemEmptyBinding emptyItemBinding;

    @NonNull
    public final QtLayoutSearchItemBinding itemBinding;

    @NonNull
    public final TextView cancelText;

    /**
     * firstList, secondList and thirdList share a type, as do titleText and cancelText. Swapping
     * any of them compiles, so they must be passed in exactly this order.
     */
    public QtActivitySearchBillerBinding(@NonNull LinearLayout rootView, @NonNull ModelEmptyView emptyView,
                                         @NonNull ImageView searchIcon, @NonNull RecyclerView firstList,
                                         @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
                                         @NonNull TextView titleText,
                                         @NonNull QtLayoutSearchItemEmptyBinding emptyItemBinding,
                                         @NonNull QtLayoutSearchItemBinding itemBinding,
                                         @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.searchIcon = searchIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.titleText = titleText;
        this.emptyItemBinding = emptyItemBinding;
        this.itemBinding = itemBinding;
        this.cancelText = cancelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

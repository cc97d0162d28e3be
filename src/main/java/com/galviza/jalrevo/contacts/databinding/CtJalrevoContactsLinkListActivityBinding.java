package com.galviza.jalrevo.contacts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.contacts.ui.view.SideBarView;

/**
 * View binding for the contacts link list screen: the root LinearLayout plus the RecyclerView and
 * SideBarView.
 */
public final class CtJalrevoContactsLinkListActivityBinding implements ViewBinding {
    @NonNull
    public final SideBarView sideBarView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * recyclerView comes before sideBarView; rootView is always first.
     */
    public CtJalrevoContactsLinkListActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SideBarView sideBarView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.sideBarView = sideBarView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

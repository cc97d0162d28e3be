/*
 * Wraps the ct_jalrevo_contacts_link_list_activity layout, exposing two RecyclerViews and two
 * SideBarViews under a LinearLayout root. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind looks up the four children by ID
 * in order and throws on the first absent one; otherwise the constructor stores them.
 */
package com.galviza.jalrevo.contacts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.contacts.R;

public final class CtJalrevoContactsLinkListActivityBinding implements ViewBinding {
    @NonNull
    public final SideBarView sideBarView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The root given to bind; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView contactRv;

    @NonNull
    public final SideBarView sideBar;

    /**
     * Parameter order differs from field order, and bind passes its arguments in this
     * constructor's order.
     */
    public CtJalrevoContactsLinkListActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SideBarView sideBarView, @NonNull RecyclerView contactRv,
        @NonNull SideBarView sideBar) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.sideBarView = sideBarView;
        this.contactRv = contactRv;
        this.sideBar = sideBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CtJalrevoContactsLinkListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtJalrevoContactsLinkListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout root, not the parent, reaches bind. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.ct_jalrevo_contacts_link_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtJalrevoContactsLinkListActivityBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it on the missing view. For example,
        // with recyclerView present but side_bar_view absent, side_bar_view is reported.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar_view;
            SideBarView sideBarView = ViewBindings.findChildViewById(rootView, id);
            if (sideBarView == null) {
                break missingId;
            }

            id = R.id.contact_rv;
            RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
            if (contactRv == null) {
                break missingId;
            }

            id = R.id.sideBar;
            SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CtJalrevoContactsLinkListActivityBinding((LinearLayout) rootView,
                    recyclerView, sideBarView, contactRv, sideBar);
        }
        // Resolves the numeric ID to its resource name and throws rather than return a binding
        // with a null field.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

/*
 * Gives typed access to the views of layout qt_activity_home_betting: a title bar, an amount
 * RecyclerView and two nested LinearLayouts under a LinearLayout root. inflate inflates the layout
 * and hands its root to bind. bind looks up the four children by id in a fixed order and stops at
 * the first one absent. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtActivityHomeBettingBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PpTitleBar titleBar;

    @NonNull
    public final RecyclerView amountRecyclerView;

    @NonNull
    public final LinearLayout bettingRootLinearLayout;

    public QtActivityHomeBettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                        @NonNull PpTitleBar titleBar,
        @NonNull RecyclerView amountRecyclerView, @NonNull LinearLayout bettingRootLinearLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.amountRecyclerView = amountRecyclerView;
        this.bettingRootLinearLayout = bettingRootLinearLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtActivityHomeBettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtActivityHomeBettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root gets layout parameters from it; attachToRoot
        // stays false so the returned view is the layout root. Attachment happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.qt_activity_home_betting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtActivityHomeBettingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the id just tried. If
        // titleBar is missing, contentLayout has already been found and the exception names
        // titleBar.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.amount_recycler_view;
            RecyclerView amountRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (amountRecyclerView == null) {
                break missingId;
            }

            id = R.id.bettingRootLinearLayout;
            LinearLayout bettingRootLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (bettingRootLinearLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new QtActivityHomeBettingBinding((LinearLayout) rootView,
                    contentLayout, titleBar, amountRecyclerView, bettingRootLinearLayout);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

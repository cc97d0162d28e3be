/*
 * Wraps an existing header view with a LinearLayout root, holding a header LinearLayout, two
 * RecyclerViews and a history LinearLayout. bind resolves ids from the module's R class in the
 * order header_ll, itemRy, historyLayout, historyRy, and throws NullPointerException naming the
 * first one absent. There is no inflate method, so the view must already be inflated.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtPickBettingListHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout headerLl;

    public final RecyclerView itemRy;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final RecyclerView historyRy;

    /**
     * Public and does no checks. Only instances that come from bind are guaranteed to hold views
     * that were actually found.
     */
    public QtPickBettingListHeaderBinding(LinearLayout rootView,
                                          LinearLayout headerLl, RecyclerView itemRy,
        @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyRy) {
        this.rootView = rootView;
        this.headerLl = headerLl;
        this.itemRy = itemRy;
        this.historyLayout = historyLayout;
        this.historyRy = historyRy;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static QtPickBettingListHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_ll;
            LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
            if (headerLl == null) {
                break missingId;
            }

            id = R.id.itemRy;
            RecyclerView itemRy = ViewBindings.findChildViewById(rootView, id);
            if (itemRy == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.historyRy;
            RecyclerView historyRy = ViewBindings.findChildViewById(rootView, id);
            if (historyRy == null) {
                break missingId;
            }

            // The root must be a LinearLayout; getRoot hands back this same object as a plain
            // View.
            return new QtPickBettingListHeaderBinding((LinearLayout) rootView,
                    headerLl, itemRy, historyLayout, historyRy);
        }
        // The resource-name lookup runs only on failure, using the id left by the last break.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

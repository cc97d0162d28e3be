/*
 * Wraps an existing empty-result view. bind finds the ok TextView and two more TextViews under a
 * LinearLayout root and builds the binding only when all three are present. Neither containerLl
 * nor emptyLayout is looked up: bind supplies the root cast to LinearLayout for both, so rootView,
 * containerLl and emptyLayout are the same object.
 */
package com.galviza.jalrevo.teller.databinding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QtLayoutSearchItemEmptyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView okTv;

    public final LinearLayout containerLl;

    public final TextView firstTv;

    public final TextView secondTv;

    public final LinearLayout emptyLayout;

    public QtLayoutSearchItemEmptyBinding(LinearLayout rootView, TextView okTv,
                                          LinearLayout containerLl, TextView firstTv, TextView secondTv) {
        this.rootView = rootView;
        this.okTv = okTv;
        this.containerLl = containerLl;
        this.firstTv = firstTv;
        this.secondTv = secondTv;
        // Aliases the root. containerLl does the same when the instance comes from bind, though
        // the public constructor accepts any containerLl.
        this.emptyLayout = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static QtLayoutSearchItemEmptyBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.mls_ok;
            TextView okTv = ViewBindings.findChildViewById(rootView, id);
            if (okTv == null) {
                break missingId;
            }

            // The cast sits between two lookups. A root that is not a LinearLayout throws
            // ClassCastException here only after mls_ok has been found; if mls_ok is missing, the
            // NullPointerException comes first.
            LinearLayout containerLl = (LinearLayout) rootView;

            id = ViewIds.mls_tv1;
            TextView firstTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTv == null) {
                break missingId;
            }

            id = ViewIds.mls_tv2;
            TextView secondTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTv == null) {
                break missingId;
            }

            return new QtLayoutSearchItemEmptyBinding((LinearLayout) rootView, okTv, containerLl,
                    firstTv, secondTv);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Wraps an existing search-row view. bind finds the clear ImageView and the search EditText under
 * a LinearLayout root and passes them to the constructor, or throws NullPointerException with the
 * resource name of the first id not found. There is no inflate method, so the layout must be
 * inflated elsewhere before bind is called.
 */
package com.galviza.jalrevo.teller.databinding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QtLayoutSearchItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView clearIv;

    public final EditText searchEt;

    public final LinearLayout searchLayout;

    public QtLayoutSearchItemBinding(LinearLayout rootView, ImageView clearIv,
                                     EditText searchEt) {
        this.rootView = rootView;
        this.clearIv = clearIv;
        this.searchEt = searchEt;
        // searchLayout is the root itself, not a separate child, so both fields point to one
        // object.
        this.searchLayout = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static QtLayoutSearchItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.ma_clear_iv;
            ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            id = ViewIds.ma_search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new QtLayoutSearchItemBinding((LinearLayout) rootView, clearIv, searchEt);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the title layout: a ConstraintLayout root holding a TextView with id tv_title, which bind
 * looks up and stores.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.theme.IdRes;

/**
 * A view binding is a class that allows to bind views in a layout to fields in a class.
 */
public final class LibUiLayoutTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    public LibUiLayoutTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiLayoutTitleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left early when the child is missing, so control falls through to
        // the error path below; a found child returns from inside the block.
        missingId: {
            id = IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new LibUiLayoutTitleBinding((ConstraintLayout) rootView, tvTitle);
        }
        // The message names the missing view by its full resource name, in package:type/entry
        // form, rather than by its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds layout qt_activity_qucikbet_transcation to typed final fields: a ConstraintLayout root
 * holding a Group, two images, six text views and a divider. inflate inflates the layout detached
 * and passes the root to bind. bind looks up ten children by id in field order, and the first id
 * not found ends the lookups with a NullPointerException naming it. A binding returned by bind
 * therefore has every field filled.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

import com.mikepenz.iconics.view.IconicsImageView;

public final class QtActivityQucikbetTranscationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout Group sets visibility for all the views it references, so toggling it
     * affects several views at once.
     */
    @NonNull
    public final Group group;

    /**
     * Typed IconicsImageView. If the view under icon_image is of another class, the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final IconicsImageView iconImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView actionText;

    /**
     * Plain View, so any view class under id divider satisfies bind.
     */
    @NonNull
    public final View divider;

    public QtActivityQucikbetTranscationBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                                                @NonNull IconicsImageView iconImage, @NonNull ImageView imageView,
                                                @NonNull TextView titleText, @NonNull TextView amountText,
                                                @NonNull TextView statusText, @NonNull TextView dateText,
                                                @NonNull TextView detailText, @NonNull TextView actionText,
                                                @NonNull View divider) {
        this.rootLayout = rootView;
        this.group = group;
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }


    @NonNull
    public static QtActivityQucikbetTranscationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the result is detached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtActivityQucikbetTranscationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because with true inflate would return parent instead of the
        // layout root that bind expects. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.qt_activity_qucikbet_transcation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtActivityQucikbetTranscationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves the variable naming the absent
        // view. For example, a layout lacking status_text passes group through amount_text and
        // then fails, and the message names status_text.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.icon_image;
            IconicsImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The six text views share one type, so
            // swapping two would compile and bind the wrong views.
            return new QtActivityQucikbetTranscationBinding((ConstraintLayout) rootView, group, iconImage, imageView, titleText, amountText, statusText, dateText, detailText, actionText, divider);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if id
        // is not a resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}

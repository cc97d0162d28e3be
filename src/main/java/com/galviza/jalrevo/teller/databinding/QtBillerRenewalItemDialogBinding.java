/*
 * Holds typed references to a dialog's views: a close icon, eight text views and a detail layout
 * under a ConstraintLayout root. It offers only the constructor and getRoot, so the caller must
 * look up every view and pass it in. Nothing here checks ids or whether views are present.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

public final class QtBillerRenewalItemDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed IconicsImageView, so the caller must pass a view of that class or a subclass, not a
     * plain ImageView.
     */
    @NonNull
    public final IconicsImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView typeText;

    /**
     * The one container among the fields besides the root; its children are not exposed here and
     * must be reached through it.
     */
    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    /**
     * Stores the arguments in parameter order. The eight TextView parameters share a type, so only
     * the caller's argument order decides which view lands in which field.
     */
    public QtBillerRenewalItemDialogBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull IconicsImageView closeIcon,
                                            @NonNull TextView titleText,
                                            @NonNull TextView nameText,
                                            @NonNull TextView priceText,
                                            @NonNull TextView dateText,
                                            @NonNull TextView statusText,
                                            @NonNull TextView typeText,
                                            @NonNull LinearLayout detailLayout,
                                            @NonNull TextView actionText,
                                            @NonNull ImageView imgExtra,
                                            @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.detailLayout = detailLayout;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

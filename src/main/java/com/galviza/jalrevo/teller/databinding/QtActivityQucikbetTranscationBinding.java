package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Binds the quick-bet transaction screen. Its eleven fields are final and set once.
 */
public final class QtActivityQucikbetTranscationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * group is a ConstraintLayout Group, whose visibility overrides that of every view it
     * references.
     */
    @NonNull
    public final Group group;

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

    @NonNull
    public final View divider;

    /**
     * Six TextView parameters sit side by side, so a reordered call still compiles and shows text
     * in the wrong view. Keep this argument order.
     */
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

}

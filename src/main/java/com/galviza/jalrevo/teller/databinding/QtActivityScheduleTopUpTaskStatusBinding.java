package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;

/**
 * Binds the schedule top-up task status screen. Its eleven fields are final, non-null and assigned
 * once.
 */
public final class QtActivityScheduleTopUpTaskStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PpButton primaryButton;

    @NonNull
    public final IconicsTextView infoText;

    @NonNull
    public final PpButton secondaryButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * Three LinearLayout, two TextView and two PpButton parameters share types, so argument order
     * alone decides which view lands in which field. Passing primaryButton and secondaryButton
     * swapped still compiles.
     */
    public QtActivityScheduleTopUpTaskStatusBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView iconView,
                                                    @NonNull AppCompatImageView arrowIcon,
                                                    @NonNull LinearLayout leftLayout,
                                                    @NonNull LinearLayout centerLayout,
                                                    @NonNull LinearLayout rightLayout,
                                                    @NonNull TextView titleText,
                                                    @NonNull PpButton primaryButton,
                                                    @NonNull IconicsTextView infoText,
                                                    @NonNull PpButton secondaryButton,
                                                    @NonNull TextView subtitleText) {
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.infoText = infoText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the ConstraintLayout given as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

/**
 * Holds the dialog's views. Each one is set once in the constructor and never reassigned.
 */
public final class MainLayoutReRequestMoneyDialogBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final IconicsImageView closeIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final IconicsTextView iconText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    /**
     * Arguments are positional, and several share the TextView or ImageView type. A swapped pair
     * still compiles but binds the wrong view. The argument order also differs from the field
     * declaration order.
     */
    public MainLayoutReRequestMoneyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull IconicsImageView closeIcon, @NonNull ImageView avatarImage, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull IconicsTextView iconText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.iconText = iconText;
        this.noteText = noteText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

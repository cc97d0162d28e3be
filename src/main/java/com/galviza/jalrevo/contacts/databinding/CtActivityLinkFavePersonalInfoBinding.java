package com.galviza.jalrevo.contacts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the link-fave personal info layout. Every field is final, non-null and set once
 * in the constructor, so callers reach views directly instead of looking them up.
 */
public final class CtActivityLinkFavePersonalInfoBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments must come in exactly this order, which differs from the field order. Eight of them
     * are TextViews, so swapping two still compiles and silently wires the wrong view.
     */
    public CtActivityLinkFavePersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView nameText,
            @NonNull TextView phoneText, @NonNull TextView statusText, @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

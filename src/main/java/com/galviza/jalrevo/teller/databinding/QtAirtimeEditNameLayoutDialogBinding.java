package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the edit-name dialog. rootLayout and contentFrame are both FrameLayouts, and getRoot
 * returns rootLayout, not contentFrame.
 */
public final class QtAirtimeEditNameLayoutDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * nameInput is the only editable view this binding holds.
     */
    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Eight TextView parameters follow one another, so a call with two of them swapped still
     * compiles and binds text to the wrong view. Keep this order.
     */
    public QtAirtimeEditNameLayoutDialogBinding(@NonNull FrameLayout rootView,
                                                @NonNull AppCompatEditText nameInput,
                                                @NonNull ImageView clearIcon,
                                                @NonNull TextView titleText,
                                                @NonNull TextView subtitleText,
                                                @NonNull TextView hintText,
                                                @NonNull TextView labelText,
                                                @NonNull TextView valueText,
                                                @NonNull TextView errorText,
                                                @NonNull TextView confirmText,
                                                @NonNull TextView cancelText,
                                                @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootView;
        this.nameInput = nameInput;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.errorText = errorText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

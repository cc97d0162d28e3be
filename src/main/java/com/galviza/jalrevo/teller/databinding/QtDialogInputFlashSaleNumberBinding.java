package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

/**
 * Binds the flash-sale number input dialog. Its fields are final, non-null and assigned once.
 */
public final class QtDialogInputFlashSaleNumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PpButton submitButton;

    @NonNull
    public final PpFormVertical formInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    /**
     * Six TextView parameters are adjacent, so argument order alone decides which text view each
     * field holds. A swapped call still compiles.
     */
    public QtDialogInputFlashSaleNumberBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull PpButton submitButton,
                                               @NonNull PpFormVertical formInput,
                                               @NonNull IconicsImageView imgCancel,
                                               @NonNull ImageView iconView,
                                               @NonNull TextView titleText,
                                               @NonNull TextView subtitleText,
                                               @NonNull TextView labelText,
                                               @NonNull TextView valueText,
                                               @NonNull TextView hintText,
                                               @NonNull TextView errorText) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.formInput = formInput;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

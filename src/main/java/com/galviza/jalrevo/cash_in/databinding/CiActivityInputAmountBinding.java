/*
 * Holds direct references to the views of an amount-input screen, rooted at a RelativeLayout, as a
 * ViewBinding. The constructor receives every view already found and stores each in a final field,
 * and getRoot returns the root layout. etAmount is not a separate view: it is set to the same
 * PpAmountEditText as amountEditText, so both names reach one widget.
 */
package com.galviza.jalrevo.cash_in.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;

public final class CiActivityInputAmountBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final IconicsImageView iconImage;


    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final PpAmountEditText amountEditText;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final DigitalKeyboardView keyboardView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PpAmountEditText etAmount;

    /**
     * The parameter order differs from the field declaration order, so views must be passed
     * positionally as listed here: the second argument is titleText and the third is
     * amountEditText. Swapping two TextView arguments still compiles but binds the wrong view.
     */
    public CiActivityInputAmountBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull PpAmountEditText amountEditText, @NonNull EditText inputEditText, @NonNull IconicsImageView iconImage, @NonNull ImageView backImage, @NonNull ImageView closeImage, @NonNull ImageView clearImage, @NonNull DigitalKeyboardView keyboardView, @NonNull RecyclerView recyclerView, @NonNull TextView hintText, @NonNull TextView feeText, @NonNull TextView confirmText, @NonNull TextView tipText, @NonNull TextView subtitleText, @NonNull TextView errorText, @NonNull TextView nextText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.amountEditText = amountEditText;
        this.inputEditText = inputEditText;
        this.iconImage = iconImage;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.clearImage = clearImage;
        this.keyboardView = keyboardView;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.feeText = feeText;
        this.confirmText = confirmText;
        this.tipText = tipText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.nextText = nextText;
        // Aliases etAmount to amountEditText; there is no separate parameter for it, so a change
        // made through either name shows through the other.
        this.etAmount = amountEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

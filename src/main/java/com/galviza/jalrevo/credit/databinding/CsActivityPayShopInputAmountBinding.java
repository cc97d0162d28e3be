package com.galviza.jalrevo.credit.databinding;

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

/**
 * Public constructor only. There is no inflate or bind method, so every view must be looked up
 * before construction.
 */
public final class CsActivityPayShopInputAmountBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final IconicsImageView ivIcon;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final DigitalKeyboardView keyboardView;
    @NonNull
    public final RecyclerView rvChannels;
    @NonNull
    public final PpAmountEditText amountEdit;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order differs from field order: tvTitle and etInput come right after rootView, and
     * tvBalance is last. Many parameters are TextView, so swapping two of them still compiles and
     * only shows up as wrong text on screen. Match each argument to its parameter name.
     */
    public CsActivityPayShopInputAmountBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTitle, @NonNull EditText etInput,
            @NonNull IconicsImageView ivIcon, @NonNull ImageView ivBack,
            @NonNull ImageView ivClear, @NonNull DigitalKeyboardView keyboardView,
            @NonNull RecyclerView rvChannels, @NonNull PpAmountEditText amountEdit,
            @NonNull TextView tvHint, @NonNull TextView tvConfirm, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTip, @NonNull TextView tvCurrency, @NonNull TextView tvFee,
            @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etInput = etInput;
        this.ivIcon = ivIcon;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.keyboardView = keyboardView;
        this.rvChannels = rvChannels;
        this.amountEdit = amountEdit;
        this.tvHint = tvHint;
        this.tvConfirm = tvConfirm;
        this.tvSubtitle = tvSubtitle;
        this.tvTip = tvTip;
        this.tvCurrency = tvCurrency;
        this.tvFee = tvFee;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

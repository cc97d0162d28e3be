/*
 * Binds layout cs_activity_pay_shop_input_amount to 26 view fields under a RelativeLayout root.
 * The inflate overloads build the tree and pass it to bind. bind looks up each child by id in a
 * fixed order and stops at the first one absent, throwing with that id's name. Several fields
 * share an id and so point to one view: etInput and etNote, ivIcon and iivClear, amountEdit and
 * transferMoneyEt, and tvConfirm, nextButton and tvNext.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.credit.R;

public final class CsActivityPayShopInputAmountBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Bound from R.id.etNote, so it is the same EditText as etNote, and text or listeners set
     * through either field act on that one view.
     */
    @NonNull
    public final EditText etInput;
    /**
     * Bound from R.id.iiv_clear, so it is the same IconicsImageView as iivClear.
     */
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
    /**
     * Bound from R.id.transfer_money_et, so it is the same view as transferMoneyEt.
     */
    @NonNull
    public final PpAmountEditText amountEdit;
    @NonNull
    public final TextView tvBalance;
    /**
     * Bound from R.id.tvNext, like nextButton and tvNext; because the three are one view, a click
     * listener set through any of them replaces one set through the others.
     */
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

    @NonNull
    public final ImageView ivDiscount;

    @NonNull
    public final ImageView ivRecentlyBank;

    @NonNull
    public final TextView tvRecentlyBankName;

    @NonNull
    public final TextView tvRecentlyShopName;

    /**
     * Bound from R.id.tvTips, which is a different id from the R.id.tv_tip behind tvTip.
     */
    @NonNull
    public final TextView tvTips;

    /**
     * Second lookup of R.id.etNote; see etInput.
     */
    @NonNull
    public final EditText etNote;

    @NonNull
    public final IconicsImageView iivClear;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final RecyclerView rvMoneyList;

    @NonNull
    public final PpAmountEditText transferMoneyEt;

    @NonNull
    public final TextView tvNext;

    /**
     * Takes views in an order that differs from the field declaration order. bind passes them by
     * position, so adding or moving a parameter needs the same change in the call at the end of
     * bind.
     */
    public CsActivityPayShopInputAmountBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTitle, @NonNull EditText etInput,
            @NonNull IconicsImageView ivIcon, @NonNull ImageView ivBack,
            @NonNull ImageView ivClear, @NonNull DigitalKeyboardView keyboardView,
            @NonNull RecyclerView rvChannels, @NonNull PpAmountEditText amountEdit,
            @NonNull TextView tvHint, @NonNull TextView tvConfirm, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTip, @NonNull TextView tvCurrency, @NonNull TextView tvFee,
            @NonNull TextView tvBalance, @NonNull ImageView ivDiscount,
        @NonNull ImageView ivRecentlyBank, @NonNull TextView tvRecentlyBankName,
        @NonNull TextView tvRecentlyShopName, @NonNull TextView tvTips, @NonNull EditText etNote,
        @NonNull IconicsImageView iivClear, @NonNull TextView nextButton,
        @NonNull RecyclerView rvMoneyList, @NonNull PpAmountEditText transferMoneyEt,
        @NonNull TextView tvNext) {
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
        this.ivDiscount = ivDiscount;
        this.ivRecentlyBank = ivRecentlyBank;
        this.tvRecentlyBankName = tvRecentlyBankName;
        this.tvRecentlyShopName = tvRecentlyShopName;
        this.tvTips = tvTips;
        this.etNote = etNote;
        this.iivClear = iivClear;
        this.nextButton = nextButton;
        this.rvMoneyList = rvMoneyList;
        this.transferMoneyEt = transferMoneyEt;
        this.tvNext = tvNext;
    }

    /**
     * Returns the RelativeLayout typed as a plain View; callers that need the layout type can read
     * rootView directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params on the XML root are not resolved against any
     * container.
     */
    @NonNull
    public static CsActivityPayShopInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsActivityPayShopInputAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Adding the view
        // happens in the next step, and a null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.cs_activity_pay_shop_input_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id first and then looks up the view; a null result breaks out of the
     * labeled block with id still holding that id. Example: if R.id.tvHint is absent, the eight
     * earlier lookups succeed, the break leaves id as R.id.tvHint, the message names it, and later
     * ids are never searched.
     */
    @NonNull
    public static CsActivityPayShopInputAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.etNote;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iiv_clear;
            IconicsImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.keyboardView;
            DigitalKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.rv_channels;
            RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
            if (rvChannels == null) {
                break missingId;
            }

            id = R.id.transfer_money_et;
            PpAmountEditText amountEdit = ViewBindings.findChildViewById(rootView, id);
            if (amountEdit == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // If R.id.tvNext is absent, the break happens here, before tvSubtitle and the rest are
            // checked, and R.id.tvNext is the id reported.
            id = R.id.tvNext;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.iv_discount;
            ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscount == null) {
                break missingId;
            }

            id = R.id.ivRecentlyBank;
            ImageView ivRecentlyBank = ViewBindings.findChildViewById(rootView, id);
            if (ivRecentlyBank == null) {
                break missingId;
            }

            id = R.id.tvRecentlyBankName;
            TextView tvRecentlyBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentlyBankName == null) {
                break missingId;
            }

            id = R.id.tvRecentlyShopName;
            TextView tvRecentlyShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentlyShopName == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // This and the later lookups of etNote, iiv_clear, tvNext and transfer_money_et repeat
            // ids already found above, so on an unchanged tree they return those same views.
            id = R.id.etNote;
            EditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.iiv_clear;
            IconicsImageView iivClear = ViewBindings.findChildViewById(rootView, id);
            if (iivClear == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.rvMoneyList;
            RecyclerView rvMoneyList = ViewBindings.findChildViewById(rootView, id);
            if (rvMoneyList == null) {
                break missingId;
            }

            id = R.id.transfer_money_et;
            PpAmountEditText transferMoneyEt = ViewBindings.findChildViewById(rootView, id);
            if (transferMoneyEt == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Casts the root, so a root other than RelativeLayout throws ClassCastException; the
            // arguments follow the constructor's parameter order.
            return new CsActivityPayShopInputAmountBinding((RelativeLayout) rootView,
                    tvTitle, etInput, ivIcon, ivBack, ivClear, keyboardView, rvChannels, amountEdit, tvHint,
                    tvConfirm, tvSubtitle, tvTip, tvCurrency, tvFee, tvBalance, ivDiscount, ivRecentlyBank,
                    tvRecentlyBankName, tvRecentlyShopName, tvTips, etNote, iivClear, nextButton, rvMoneyList,
                    transferMoneyEt, tvNext);
        }
        // Reached only through a break; getResourceName converts the saved id to its resource name
        // for the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

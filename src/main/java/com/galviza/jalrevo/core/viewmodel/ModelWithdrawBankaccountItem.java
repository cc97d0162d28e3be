/*
 * Renders one withdrawal or payment-account row. inflateView inflates the row layout into this
 * view, binds its child views and shows the empty placeholder by calling setPaymentMethod(null).
 * Later calls with a PaymentMethod switch the row to that method, choosing the title, the second
 * line and the icon by senderAccountType. Every call writes into the same child views, so any
 * text, visibility or image a branch does not set keeps what an earlier call left there. The view
 * must therefore be inflated before setPaymentMethod is used.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.horcrux.svg.ScreenHelpers;
import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;

public class ModelWithdrawBankaccountItem extends BaseModel {
    /**
     * Each view field is assigned only in inflateView, so it is null before that runs.
     */
    public ImageView iconImage;
    public TextView line1Text;
    public TextView line2Text;
    public TextView authNameText;
    public TextView line3Text;
    public ImageView authedIcon;
    public IconicsImageView arrowIcon;

    public ModelWithdrawBankaccountItem(Context context) {
        super(context);
    }

    public ModelWithdrawBankaccountItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ModelWithdrawBankaccountItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final View inflateView(Context context) {
        inflate(context, LayoutIds.core_withdraw_bank_account_item, this);
        iconImage = findViewById(ViewIds.mbci_iv_icon);
        line1Text = findViewById(ViewIds.mbci_tv_line1);
        line2Text = findViewById(ViewIds.mbci_tv_line2);
        line3Text = findViewById(ViewIds.mbci_tv_line3);
        authNameText = findViewById(ViewIds.cwb_auth_name);
        authedIcon = findViewById(ViewIds.cwb_authed_iv);
        arrowIcon =  findViewById(ViewIds.mbci_iv_arrow);
        setPaymentMethod(null);
        return this;
    }

    /**
     * Restores full opacity on the title, the second line, the icon and the arrow. Only the 5/12,
     * 6 and 23 branches of setPaymentMethod call it, and they pass true.
     */
    public final void resetAlpha(boolean enable) {
        line1Text.setAlpha(1f);
        line2Text.setAlpha(1f);
        iconImage.setAlpha(1f);
        arrowIcon.setAlpha(1f);
    }

    /**
     * A null method shows an "add" or "select" title and hides line two. A non-null method first
     * sets the recipient name and the verification views, then the title, line two and icon for
     * its type.
     */
    public void setPaymentMethod(PaymentMethod payMethod) {
        if (payMethod == null) {
            if (BaseApplication.isNG()) {
                line1Text.setText(ResourceIds.core_add_a_withdrawl_account);
            } else {
                line1Text.setText(ResourceIds.core_select_payment_method_title);
            }
            line2Text.setVisibility(GONE);
        } else {
            line2Text.setVisibility(VISIBLE);
            line3Text.setText(context.getString(ResourceIds.core_value_x, payMethod.userName));
            // Only an authFlag of exactly 1 counts as verified; any other value, including 0,
            // hides the badge and shows the plain recipient label.
            if (payMethod.authFlag == 1) {
                authedIcon.setVisibility(VISIBLE);
                authNameText.setText(ResourceIds.core_verified_recipient_name);
            } else {
                authedIcon.setVisibility(GONE);
                authNameText.setText(ResourceIds.core_recipient_name);
            }
            // Types 5 and 12 show the masked card number; an empty cardNo blanks line two rather
            // than leaving an earlier value.
            if (payMethod.senderAccountType == 5 || payMethod.senderAccountType == 12) {
                if (TextUtils.isEmpty(payMethod.cardNo)) {
                    line2Text.setText("");
                } else {
                    line2Text.setText(CommonUtils.maskLastFour(payMethod.cardNo));
                }
                // An empty bankName leaves the title untouched, so it keeps the placeholder or a
                // previous method's title.
                if (!TextUtils.isEmpty(payMethod.bankName)) {
                    line1Text.setText(payMethod.bankName);
                }
                CommonUtils.loadBankLogo(iconImage, payMethod.bankUrl);
                resetAlpha(true);
            } else if (payMethod.senderAccountType == 1) {
                line2Text.setText(CommonUtils.formatCurrency(payMethod.availableBalance, false));
                line1Text.setText(ResourceIds.core_jalrevo_payment_balance);
                CommonUtils.loadCircleImageRes(iconImage, DrawableIds.cv_jalrevo_icon_circle_purple);
            } else if (payMethod.senderAccountType == 8 || payMethod.senderAccountType == 13) {
                // The account number is preferred, and the phone is used only when bankAccountNo
                // is empty. With both empty, line two is cleared.
                if (!TextUtils.isEmpty(payMethod.bankAccountNo)) {
                    line2Text.setText(CommonUtils.formatPhoneForDisplay(payMethod.bankAccountNo));
                } else if (!TextUtils.isEmpty(payMethod.phone)) {
                    line2Text.setText(CommonUtils.normalizePhoneNumber(payMethod.phone));
                } else {
                    line2Text.setText("");
                }
                if (!TextUtils.isEmpty(payMethod.bankName)) {
                    line1Text.setText(payMethod.bankName);
                }
                CommonUtils.loadBankLogo(iconImage, payMethod.bankUrl);
            } else if (payMethod.senderAccountType == 6) {
                if (!TextUtils.isEmpty(payMethod.bankAccountNo)) {
                    ScreenHelpers.setJoinedText("(", CommonUtils.maskSecret(payMethod.bankAccountNo), ")", line2Text);
                }
                // cardNo is written after bankAccountNo, so when both are set the masked card
                // number in parentheses wins. When both are empty, line two keeps its earlier
                // text.
                if (!TextUtils.isEmpty(payMethod.cardNo)) {
                    ScreenHelpers.setJoinedText("(", CommonUtils.maskSecret(payMethod.cardNo), ")", line2Text);
                }
                if (!TextUtils.isEmpty(payMethod.bankName)) {
                    line1Text.setText(payMethod.bankName);
                }
                CommonUtils.loadBankLogo(iconImage, payMethod.bankUrl);
                resetAlpha(true);
            } else if (payMethod.senderAccountType == 23) {
                // Line two was made visible above and is hidden again here, so this type shows
                // only the bank name followed by " (USSD)".
                line2Text.setVisibility(GONE);
                if (!TextUtils.isEmpty(payMethod.bankName)) {
                    line1Text.setText(payMethod.bankName + " (USSD)");
                }
                CommonUtils.loadBankLogo(iconImage, payMethod.bankUrl);
                resetAlpha(true);
            } else if (payMethod.senderAccountType == 28) {
                ScreenHelpers.setJoinedText("(", CommonUtils.formatCurrency(payMethod.availableBalance, false), ")", line2Text);
                line1Text.setText(ResourceIds.core_oc_limit);
                CommonUtils.loadCircleImageRes(iconImage, DrawableIds.cv_ok_card_icon);
            }
        }
    }

}

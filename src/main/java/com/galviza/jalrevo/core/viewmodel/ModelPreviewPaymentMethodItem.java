/*
 * Renders the payment method currently chosen in a preview row, with an icon, a title, a detail
 * line, an optional tips line and a discount amount. inflateView binds the views and then calls
 * setPaymentMethod(null), so a new row starts on the select-a-method prompt. setPaymentMethod
 * picks the fields and icon from senderAccountType; a type not handled below leaves the previous
 * title, detail text and icon in place. applyAvailability changes the alpha of the row's views,
 * and when disabled it also replaces the title.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;

public class ModelPreviewPaymentMethodItem extends BaseModel {
    public TextView line1Text;
    public TextView line2Text;
    public TextView line3Text;
    public TextView discountText;
    public ImageView iconView;
    public ImageView arrowIcon;

    public ModelPreviewPaymentMethodItem(Context context) {
        super(context);
    }

    public ModelPreviewPaymentMethodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPreviewPaymentMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_model_preview_payment_method_item, this);
        iconView = findViewById(ViewIds.mbci_iv_icon);
        line1Text = findViewById(ViewIds.mbci_tv_line1);
        line2Text = findViewById(ViewIds.mbci_tv_line2);
        line3Text = findViewById(ViewIds.mbci_tv_line3);
        arrowIcon = findViewById(ViewIds.mbci_iv_arrow);
        discountText = findViewById(ViewIds.mbci_discount_amount_tv);
        // All views must be bound before this call, because the null branch writes to line1Text,
        // line2Text, line3Text and discountText.
        setPaymentMethod(null);
        return this;
    }

    public void setPaymentMethod(PaymentMethod payMethod) {
        // A null method shows the prompt title and hides the detail, tips and discount lines; the
        // icon and arrow are not touched.
        if ((payMethod == null)) {
            if (BaseApplication.isNG()) {
                line1Text.setText(ResourceIds.core_select_payment_method_title);
            } else {
                line1Text.setText(ResourceIds.core_select_payment_method_title);
            }
            line2Text.setVisibility(View.GONE);
            line3Text.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
            return;
        }
        // The detail line is shown again here because the null branch hides it; type 23 hides it
        // once more further down.
        line2Text.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(payMethod.tips)) {
            line3Text.setVisibility(View.GONE);
        } else {
            line3Text.setVisibility(View.VISIBLE);
            line3Text.setText(payMethod.tips);

            // A color string that cannot be parsed is ignored and the current text color stays.
            // When tipsColor is empty, the color from an earlier call is also kept.
            if (!TextUtils.isEmpty(payMethod.tipsColor)) {
                try {
                    line3Text.setTextColor(Color.parseColor(payMethod.tipsColor));
                } catch (Exception ex) {
                }
            }
        }
        // Example: a discount of 150 shows "-" followed by formatCurrency(150, true); a value of
        // zero or less hides the discount line.
        if (payMethod.payMentMethodsDiscount > 0) {
            discountText.setText("-" + CommonUtils.formatCurrency(payMethod.payMentMethodsDiscount, true));
            discountText.setVisibility(View.VISIBLE);
        } else {
            discountText.setVisibility(View.GONE);
        }

        // For types 5 and 12, the card number is masked with maskLastFour, and an empty card
        // number clears the detail line.
        if (payMethod.senderAccountType == 5
                || (payMethod.senderAccountType == 12)) {
            if (TextUtils.isEmpty(payMethod.cardNo)) {
                line2Text.setText("");
            } else {
                line2Text.setText(CommonUtils.maskLastFour(payMethod.cardNo));
            }
            if (!TextUtils.isEmpty(payMethod.bankName)) {
                line1Text.setText(payMethod.bankName);
            }
            CommonUtils.loadBankLogo(iconView, payMethod.bankUrl);
            applyAvailability(true);
        } else if (payMethod.senderAccountType == 6) {
            // When both numbers are present, the card number is written second and so replaces the
            // bank account number in the detail line.
            if (!TextUtils.isEmpty(payMethod.bankAccountNo)) {
                ScreenHelpers.setJoinedText("(", CommonUtils.maskSecret(payMethod.bankAccountNo), ")", line2Text);
            }
            if (!TextUtils.isEmpty(payMethod.cardNo)) {
                ScreenHelpers.setJoinedText("(", CommonUtils.maskSecret(payMethod.cardNo), ")", line2Text);
            }
            if (!TextUtils.isEmpty(payMethod.bankName)) {
                line1Text.setText(payMethod.bankName);
            }
            CommonUtils.loadBankLogo(iconView, payMethod.bankUrl);
            applyAvailability(true);
        } else if (payMethod.senderAccountType == 8
                || payMethod.senderAccountType == 13) {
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
            CommonUtils.loadBankLogo(iconView, payMethod.bankUrl);
        } else if (payMethod.senderAccountType == 23) {
            line2Text.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(payMethod.bankName)) {
                // For type 23 the suffix " (USSD)" is added to the bank name, and the title is
                // left unchanged when the name is empty.
                line1Text.setText(payMethod.bankName + " (USSD)");
            }
            CommonUtils.loadBankLogo(iconView, payMethod.bankUrl);
            applyAvailability(true);
        } else if (payMethod.senderAccountType == 28) {
            line2Text.setText(CommonUtils.formatCurrency(payMethod.availableBalance, false));
            line1Text.setText(CommonUtils.buildOverLimitText());
            CommonUtils.loadCircleImageRes(iconView, DrawableIds.cv_ok_card_icon);
        } else if (payMethod.senderAccountType == 1) {
            line2Text.setText(CommonUtils.formatCurrency(payMethod.availableBalance, false));
            line1Text.setText(ResourceIds.core_jalrevo_payment_balance);
            CommonUtils.loadCircleImageRes(iconView, DrawableIds.cv_jalrevo_icon_circle_purple);
        } else if (payMethod.senderAccountType == 40) {
            line2Text.setText(CommonUtils.formatCurrency(payMethod.availableBalance, false));
            line1Text.setText(ResourceIds.core_jalrevo_payment_cash_box);
            CommonUtils.loadCircleImageRes(iconView, DrawableIds.cv_cash_box_icon_circle_cashier);
        }
    }

    /**
     * Passing false replaces the title with the insufficient-balance text and sets alpha to 0.5.
     * Passing true restores alpha to 1.0 but does not restore the title.
     */
    public final void applyAvailability(boolean enabled) {
        if (enabled) {
            line1Text.setAlpha(1.0f);
            line2Text.setAlpha(1.0f);
            iconView.setAlpha(1.0f);
            arrowIcon.setAlpha(1.0f);
        } else {
            line1Text.setText(ResourceIds.core_insufficient_balance);
            line1Text.setAlpha(0.5f);
            line2Text.setAlpha(0.5f);
            iconView.setAlpha(0.5f);
            arrowIcon.setAlpha(0.5f);
        }
    }
}

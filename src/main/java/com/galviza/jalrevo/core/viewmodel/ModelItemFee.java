/*
 * A label-and-amount fee row configured from style attributes: title, default value text, value
 * colour, currency sign and tips visibility. inflateView applies these settings to the cached
 * views. Afterwards callers either pass raw fee and VAT figures to updateAmount, which formats
 * their sum, or pass ready text to setContent, which adds the sign when needed. showTips and
 * tipsText track the tips icon and are updated by updateAmount, setFeeDetails and setTips, while
 * setTipsText changes only the stored text.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.account.ui.DispatchClickListener;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.util.CommonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PaymentFeeDetail;
import com.galviza.jalrevo.custom_view.model.BaseModel2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

public class ModelItemFee extends BaseModel2 {

    public PaymentFeeDetail feeDetails;
    public boolean showTips;
    public ImageView tipsIcon;
    public CharSequence title;
    public CharSequence defaultText;
    public TextView titleTv;
    public CharSequence tipsText;
    public TextView valueTv;
    public TextView originAmountTv;
    public int textColor;
    public CharSequence amountSign;
    public boolean showAmountSign;
    public int messageGravity = Gravity.CENTER;
    public ImageView rightIcon;

    public ModelItemFee(Context context) {
        super(context);
    }

    public ModelItemFee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelItemFee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvBaseModel, defStyleAttr, 0);
        title = a.getText(StyleableAttrs.CvBaseModel_cv_bm_title);
        defaultText = a.getText(StyleableAttrs.CvBaseModel_cv_bm_default_text);
        // A colour of 0 means none was configured; inflateView then leaves the layout colour, and
        // applyColor picks a theme colour instead.
        textColor = a.getInt(StyleableAttrs.CvBaseModel_cv_bm_text_color, 0);
        amountSign = a.getText(StyleableAttrs.CvBaseModel_cv_bm_amount_sign);
        showAmountSign = a.getBoolean(StyleableAttrs.CvBaseModel_cv_bm_show_amount_sign, false);
        // The sign and its flag are kept consistent. An explicit sign always turns showAmountSign
        // on, and with no sign the flag alone pulls in the app's currency symbol. With neither,
        // amountSign stays empty and no sign is shown.
        if (TextUtils.isEmpty(amountSign)) {
            if (showAmountSign) {
                amountSign = BaseApplication.getCurrencySymbol();
            }
        } else {
            showAmountSign = true;
        }

        showTips = a.getBoolean(StyleableAttrs.CvBaseModel_cv_bm_show_tips, false);
        tipsText = a.getText(StyleableAttrs.CvBaseModel_cv_bm_tips_text);

        a.recycle();
        setup(context);
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_model_fee_item, this);
        titleTv = (TextView) findViewById(ViewIds.mfi_title_tv);
        valueTv = (TextView) findViewById(ViewIds.mfi_amount_tv);
        originAmountTv = (TextView) findViewById(ViewIds.origin_amount_tv);
        tipsIcon = (ImageView) findViewById(ViewIds.mfi_tips_iv);
        rightIcon = findViewById(ViewIds.iv_right);

        // The tips icon gets a click dispatcher built from this view and the code 11; the icon
        // keeps its layout visibility unless showTips is true.
        tipsIcon.setOnClickListener(new DispatchClickListener(this, 11));
        if (!TextUtils.isEmpty(defaultText)) {
            valueTv.setText(defaultText);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (textColor != 0) {
            valueTv.setTextColor(textColor);
        }
        if (showTips) {
            tipsIcon.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Price values use the configured colour, or the primary text colour when none was configured;
     * any other value gets the normal text colour.
     */
    public final void applyColor(boolean isPrice) {
        if (isPrice)
            if (textColor != 0) {
                valueTv.setTextColor(textColor);
            } else {
                valueTv.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
            }
        else {
            valueTv.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        }
    }

    /**
     * A VAT of zero or less hides the tips, and a positive VAT shows them with a formatted VAT
     * text. The shown amount is the sum, so fee 1000 and vatFee 150 display 1150, formatted as
     * currency when showAmountSign is set and as a plain amount otherwise.
     */
    public final void updateAmount(long fee, long vatFee) {
        if (vatFee <= 0) {
            showTips = false;
            tipsIcon.setVisibility(GONE);
        } else {
            showTips = true;
            tipsIcon.setVisibility(VISIBLE);
            tipsText = CommonUtils.formatVatFee(context, vatFee);
        }

        if (valueTv != null) {
            long amount = fee + vatFee;
            if (showAmountSign) {
                valueTv.setText(CommonUtils.formatCurrency(amount, false));
            } else {
                valueTv.setText(CommonUtils.formatAmount(amount));
            }
        }
    }

    public final void applyBoldStyle() {
        titleTv.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
        titleTv.setTypeface(null, Typeface.BOLD);
        valueTv.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
        valueTv.setTypeface(null, Typeface.BOLD);
    }

    public void setAmount(CharSequence value) {
        setContent(value);
    }

    /**
     * The sign is added only when it is configured and the text does not already start with it:
     * with sign "$", "12.00" becomes "$ 12.00" while "$12.00" is kept. Empty text is set
     * unchanged, and the whole row is made visible in every case.
     */
    public void setContent(CharSequence value) {
        if (showAmountSign) {
            if (!TextUtils.isEmpty(value)) {
                boolean hasSign = false;
                if (TextUtils.isEmpty(amountSign) || TextUtils.isEmpty(value)) {
                    hasSign = false;
                } else {
                    hasSign = value.toString().startsWith(amountSign.toString());
                }

                if (!hasSign) {
                    value = amountSign + " " + value;
                }

                valueTv.setText(value);
            } else {
                valueTv.setText(value);
            }
        } else {
            valueTv.setText(value);
        }
        setVisibility(VISIBLE);
    }

    /**
     * The tips icon follows whether fee details are present; tipsText is not changed here.
     */
    public void setFeeDetails(PaymentFeeDetail paymentFeeDetail) {
        feeDetails = paymentFeeDetail;
        if (feeDetails == null) {
            showTips = false;
            tipsIcon.setVisibility(GONE);
        } else {
            showTips  = true;
            tipsIcon.setVisibility(VISIBLE);
        }

    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    /**
     * Unlike setTipsText, this also shows or hides the tips icon, depending on whether the text is
     * empty.
     */
    public void setTips(final String tips) {
        tipsText = tips;
        if (TextUtils.isEmpty(tipsText)) {
            showTips = false;
            tipsIcon.setVisibility(GONE);
        } else {
            showTips = true;
            tipsIcon.setVisibility(VISIBLE);
        }
    }

    public void setTipsText(CharSequence tipsText) {
        this.tipsText = tipsText;
    }

    public void setValueMaxLine(int value) {
        // Text beyond the line limit is cut off with an ellipsis at the end.
        valueTv.setMaxLines(value);
        valueTv.setEllipsize(TextUtils.TruncateAt.END);
    }
}

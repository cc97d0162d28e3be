/*
 * Shows an order's total, fee and VAT lines, each written as the app's currency symbol followed by
 * the formatted amount, with coloured parts. inflateView finds the three text views and sets every
 * line to zero, so each line shows a value before any caller sets one. Each setter reads the
 * currency symbol at call time and builds a fresh SpannableString. All three setters need
 * inflateView to have run first.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import common.AmountFormatter;

import coreres.CoreIdRes;
import mainres.LayoutRes2;

public class ModelOrderAmountInfo extends BaseModel {

    public TextView totalAmountText;

    public TextView feeText;

    public TextView vatText;

    public ModelOrderAmountInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutRes2.core_model_order_amount_info, this);
        totalAmountText = findViewById(CoreIdRes.cmoai_total_amount_tv);
        feeText = findViewById(CoreIdRes.cmoai_fee_tv);
        vatText = findViewById(CoreIdRes.cmoai_VAT_tv);

        setTotalAmount(0);
        setFee(0);
        setVat(0);
        return this;
    }

    /**
     * set total amount
     */
    public void setTotalAmount(long totalAmount) {
        String sign = BaseApplication.getCurrencySymbol();
        SpannableString ss = new SpannableString(sign + AmountFormatter.formatAmount(totalAmount));
        // The size span runs from index 0 to 1, so it covers only the first character, shrunk to
        // 10 dp because the second argument marks the size as dip. The green colour then runs from
        // index 1 to the end.
        ss.setSpan(new AbsoluteSizeSpan(10,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.app_color_deep_green)),1,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalAmountText.setText(ss);
    }

    /**
     * set fee
     */
    public void setFee(long fee) {
        String sign = BaseApplication.getCurrencySymbol();
        SpannableString ss = new SpannableString("" + sign + AmountFormatter.formatAmount(fee));
        // The spans are measured by the symbol's length, so the whole symbol is grey and the rest
        // green whatever the symbol's length; for example, a two-character symbol greys indices 0
        // and 1.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.text_color_gray3)),0,sign.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.app_color_green)),sign.length(),ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feeText.setText(ss);
    }

    /**
     * set VAT
     */
    public void setVat(long vat) {
        String sign = BaseApplication.getCurrencySymbol();
        SpannableString ss = new SpannableString("" + sign + AmountFormatter.formatAmount(vat));
        // Same colouring as setFee: the symbol is grey and the amount after it is green.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.text_color_gray3)),0,sign.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.app_color_green)),sign.length(),ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vatText.setText(ss);
    }

    public ModelOrderAmountInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

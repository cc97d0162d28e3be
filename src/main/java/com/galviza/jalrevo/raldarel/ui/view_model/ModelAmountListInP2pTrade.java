/*
 * Builds the styled fee breakdown from eight ModelBillDetailTextItem1 rows and one commission
 * message text. Any field read before inflateView runs is null, because inflateView both inflates
 * the layout and assigns every field. It then sets typefaces, title and value colours and title
 * strings, in that order, and returns the model itself.
 */
package com.galviza.jalrevo.raldarel.ui.view_model;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.ColorRes;
import app.resources.ids.StringResIds;
import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;


/**
 * Fee breakdown rows for a P2P trade. inflateView sets only the fonts, colours and label texts. The
 * value texts stay empty for callers to fill through the public fields.
 */
public class ModelAmountListInP2pTrade extends BaseModel {

    /**
     * Each row exposes titleText and contentText. inflateView changes only the title text and the
     * colours and fonts.
     */
    public ModelBillDetailTextItem1 amountItem;
    public ModelBillDetailTextItem1 feeItem;
    public ModelBillDetailTextItem1 pointUsedItem;
    public ModelBillDetailTextItem1 pointEarnItem;
    public ModelBillDetailTextItem1 commissionCashItem;
    public ModelBillDetailTextItem1 commissionPointsItem;
    public ModelBillDetailTextItem1 cashReceiveItem;
    public ModelBillDetailTextItem1 jalrevoPaymentItem;
    /**
     * inflateView looks this up but gives it no style or text, unlike the eight rows.
     */
    public TextView commissionMessageText;

    public ModelAmountListInP2pTrade(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ModelAmountListInP2pTrade(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public View inflateView(Context context) {
        // Inflates into this view itself, so the findViewById calls below search that layout's
        // children.
        inflate(context, LayoutIds.p2p_model_amount_list1, this);

        amountItem = findViewById(ViewIds.cmal_amount);
        feeItem = findViewById(ViewIds.cmal_fee);
        pointUsedItem = findViewById(ViewIds.cmal_point_used);
        pointEarnItem = findViewById(ViewIds.cmal_point_earn);
        commissionCashItem = findViewById(ViewIds.cmal_commission_cash);
        commissionPointsItem = findViewById(ViewIds.cmal_commission_points);
        // These two rows are bound through the ids cmal_item7 and cmal_item8.
        cashReceiveItem = findViewById(ViewIds.cmal_item7);
        jalrevoPaymentItem = findViewById(ViewIds.cmal_item8);
        commissionMessageText = findViewById(ViewIds.textViewCommissionMessage);

        // Only the amount row is bold in both title and value. The points-used and points-earned
        // titles are forced to normal weight, and the other rows keep whatever the layout sets.
        amountItem.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amountItem.contentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pointUsedItem.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        pointEarnItem.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Title colours group the rows: the amount is black, the fee, points and commission rows
        // are gray, and the cash-receive and payment rows are purple.
        amountItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        feeItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        pointUsedItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        pointEarnItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        commissionCashItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        commissionPointsItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        cashReceiveItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_purple));
        jalrevoPaymentItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_purple));

        // For some rows the value colour differs from the title colour. Used, earned and
        // commission points show red values under gray titles, while the fee and commission cash
        // values stay gray like their titles.
        amountItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        feeItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        pointUsedItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_red1));
        pointEarnItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_red1));
        commissionPointsItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_red1));
        commissionCashItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        cashReceiveItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_purple));
        jalrevoPaymentItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_purple));

        //set messages
        amountItem.titleText.setText(StringResIds.cv_amount);
        // Like the amount title above, each title is set from a string resource id. The id is
        // resolved once, here, against the current resources.
        feeItem.titleText.setText(StringResIds.cv_fee);
        pointUsedItem.titleText.setText(StringResIds.cv_points_used);
        pointEarnItem.titleText.setText(StringResIds.cv_points_earned);
        commissionCashItem.titleText.setText(StringResIds.cv_commission_cash);
        commissionPointsItem.titleText.setText(StringResIds.cv_commission_points);
        cashReceiveItem.titleText.setText(StringResIds.cv_cash_receive);
        jalrevoPaymentItem.titleText.setText(StringResIds.cv_jalrevo_payment);

        // Returns the model itself, which the layout was inflated into above.
        return this;
    }
}

/*
 * Builds a bill's amount breakdown as a stack of ModelBillDetailTextItem1 rows plus four plain
 * TextViews in an extra block. inflateView finds every row, then fixes its fonts, colors and
 * localized titles once; callers fill in values through each row's own setters. hideDetails,
 * disableColors and setPointsVisibility change visibility or colors afterwards. A row's setContent
 * makes it visible again, and setPointsVisibility(true) re-shows the points rows, so either call
 * after hideDetails brings those rows back.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.Strings;

import app.theme.ColorRes2;

/**
 * 支持多语言
 */
public class ModelAmountList extends BaseModel {
    /**
     * Each row is a public ModelBillDetailTextItem1 found by id in the inflated layout; callers
     * write into them directly with setContent, setTitle or setTips.
     */
    public ModelBillDetailTextItem1 amount;
    public ModelBillDetailTextItem1 vat;
    public ModelBillDetailTextItem1 fee;
    public ModelBillDetailTextItem1 pointsUsed;
    public ModelBillDetailTextItem1 pointsEarned;
    public ModelBillDetailTextItem1 dataBonusUsed;
    public ModelBillDetailTextItem1 dataBonusEarned;
    public ModelBillDetailTextItem1 coupon;
    public ModelBillDetailTextItem1 discount;
    public ModelBillDetailTextItem1 cashBack;
    public ModelBillDetailTextItem1 payShopCoupon;// paymentShop coupon
    public ModelBillDetailTextItem1 total;
    /**
     * These three rows get no style or title in inflateView, so they keep whatever the layout
     * gives them, and every method here null-checks them before use.
     */
    public ModelBillDetailTextItem1 principalItem;
    public ModelBillDetailTextItem1 penaltyItem;
    public ModelBillDetailTextItem1 extensionItem;
    /**
     * Found in inflateView but not changed by any method here, so hideDetails leaves it shown.
     */
    public View bottomDivider;

    /**
     * Hidden as a whole by hideDetails; the four TextViews below are recolored one by one by
     * disableColors.
     */
    public View extraItemLayout;
    public TextView entityText;//entidade
    public TextView referenceText;//referencia
    public TextView dueDateText;//data limite
    public TextView amountText;//montante

    public ModelAmountList(Context context) {
        super(context);
    }

    @Override
    public final View inflateView(Context context) {
        // Inflates into this view; the twelve rows styled below must exist in that layout, since
        // they are dereferenced without null checks.
        View v = inflate(context, Layout2.cv_model_amount_list, this);

        amount = findViewById(IdResources.cmal_amount);
        vat = findViewById(IdResources.cmal_vat);
        fee = findViewById(IdResources.cmal_fee);
        pointsUsed = findViewById(IdResources.cmal_point_used);
        pointsEarned = findViewById(IdResources.cmal_point_earn);
        dataBonusUsed = findViewById(IdResources.cmal_data_bonus_used);
        dataBonusEarned = findViewById(IdResources.cmal_data_bonus_earn);
        coupon = findViewById(IdResources.cmal_coupon);
        discount = findViewById(IdResources.cmal_discount);
        cashBack = findViewById(IdResources.cmal_cash_back);
        payShopCoupon = findViewById(IdResources.cmal_pay_shop_coupon);
        total = findViewById(IdResources.cmal_total);
        principalItem = findViewById(IdResources.cmal_principal);
        penaltyItem = findViewById(IdResources.cmal_penalty);
        extensionItem = findViewById(IdResources.cmal_extension);
        bottomDivider = findViewById(IdResources.cmal_bottom_divider);
        // This warning color is later replaced when the coupon value is set to the error color, so
        // the later call decides what is shown.
        coupon.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorWarning));
        //金额加粗
        amount.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amount.contentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Points and data bonus titles are set to normal weight explicitly, whatever style the
        // layout gives them.
        pointsUsed.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        pointsEarned.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dataBonusEarned.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dataBonusUsed.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Only the total's value is bold; its title keeps the layout's style, while the amount row
        // is bold on both sides.
        total.contentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // These four are plain TextViews, not rows, so they get no styling here and are only
        // recolored by disableColors.
        extraItemLayout = findViewById(IdResources.extra_item_ll);
        entityText = findViewById(IdResources.entidade_tv);
        referenceText = findViewById(IdResources.referencia_tv);
        amountText = findViewById(IdResources.montante_tv);
        dueDateText = findViewById(IdResources.data_limite_tv);
        //右侧文字的颜色
        amount.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
        vat.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        fee.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        // Points and data bonus values use the error color, as does the coupon value below; VAT,
        // fee, discount, cash back and pay-shop coupon stay in the normal text color.
        pointsUsed.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        pointsEarned.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        dataBonusEarned.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        dataBonusUsed.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        coupon.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        discount.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        cashBack.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        payShopCoupon.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        // Total uses the primary color on both its title and its value, which sets it apart from
        // every other row.
        total.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorPrimary));

        //左侧标题文字的颜色
        amount.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
        vat.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        fee.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        pointsUsed.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        pointsEarned.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        dataBonusEarned.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        dataBonusUsed.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        coupon.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        discount.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        cashBack.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        payShopCoupon.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        total.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorPrimary));

        //左侧标题文字
        amount.setTitle(getResources().getString(Strings.cv_all_cap_amount));
        vat.setTitle(getResources().getString(Strings.cv_all_cap_vat));
        fee.setTitle(getResources().getString(Strings.cv_all_cap_fee));
        pointsUsed.setTitle(getResources().getString(Strings.cv_all_cap_points_used));
        pointsEarned.setTitle(getResources().getString(Strings.cv_all_cap_earned));
        dataBonusEarned.setTitle(getResources().getString(Strings.cv_all_cap_data_bonus_earned));
        dataBonusUsed.setTitle(getResources().getString(Strings.cv_all_cap_data_bonus_used));
        coupon.setTitle(getResources().getString(Strings.cv_all_cap_coupon));
        discount.setTitle(getResources().getString(Strings.cv_all_cap_discount));
        cashBack.setTitle(getResources().getString(Strings.cv_all_cap_cash_back));
        payShopCoupon.setTitle(getResources().getString(Strings.cv_all_cap_pay_shop_coupon));
        total.setTitle(getResources().getString(Strings.cv_all_cap_total));
        // Returns the root that inflate hands back, which is this view because it was passed as
        // the parent.
        return v;
    }

    /**
     * Hides the breakdown rows (amount, principal, penalty, extension fee, VAT, fee, points, data
     * bonus, coupons, discount, cash back) and the extra item block; the total row stays.
     */
    public final void hideDetails() {
        // Fourteen rows; total is left out and bottomDivider is not touched. Null entries are
        // skipped, so a layout without the principal, penalty or extension rows still works.
        ModelBillDetailTextItem1[] rows = {amount, principalItem, penaltyItem, extensionItem, vat, fee,
                pointsUsed, pointsEarned, dataBonusUsed, dataBonusEarned, coupon, discount, cashBack,
                payShopCoupon};
        for (ModelBillDetailTextItem1 row : rows) {
            if (row != null) {
                // GONE collapses the row's space; a later setContent on the same row sets it
                // VISIBLE again.
                row.setVisibility(View.GONE);
            }
        }
        if (extraItemLayout != null) {
            extraItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 所有文字设置为禁用颜色
     */
    public final void disableColors() {
        // The twelve core rows are recolored without null checks, which holds because inflateView
        // already dereferenced each of them.
        amount.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        vat.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        fee.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        pointsUsed.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        pointsEarned.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        dataBonusEarned.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        dataBonusUsed.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        coupon.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        discount.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        cashBack.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        payShopCoupon.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        total.titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));

        amount.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        vat.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        fee.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        pointsUsed.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        pointsEarned.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        dataBonusEarned.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        dataBonusUsed.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        coupon.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        discount.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        cashBack.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        payShopCoupon.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        total.contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));

        // Read once and reused for the optional rows and the extra texts, which may be null and
        // are therefore checked one by one.
        int disabledColor = getResources().getColor(ColorRes2.ppColorTextDisable);
        ModelBillDetailTextItem1[] extraRows = {principalItem, penaltyItem, extensionItem};
        for (ModelBillDetailTextItem1 row : extraRows) {
            if (row != null) {
                row.titleText.setTextColor(disabledColor);
                row.contentText.setTextColor(disabledColor);
            }
        }
        TextView[] extraTexts = {entityText, referenceText, dueDateText, amountText};
        for (TextView text : extraTexts) {
            if (text != null) {
                text.setTextColor(disabledColor);
            }
        }
    }

    /**
     * Toggles only the two points rows, and the data bonus rows keep their visibility; false uses
     * GONE, so the hidden rows take no space.
     */
    public final void setPointsVisibility(boolean visibility) {
        pointsUsed.setVisibility(visibility ? VISIBLE : GONE);
        pointsEarned.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * The attribute constructors go through BaseModel's default initAttrs, which only calls setup
     * and so inflateView.
     */
    public ModelAmountList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelAmountList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A fee row that shows a coupon deduction. The title, tips visibility and tips text come from
 * style attributes, and inflateView fills the title, shows the tips icon when asked and draws the
 * current deduction. setCoupon and setCouponDeductAmount both update couponDeductAmount and redraw
 * the message, which is drawn in the error colour in a negative amount format.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.account.ui.DispatchClickListener;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.util.CommonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.custom_view.model.BaseModel2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

public class ModelFreeFeeItem extends BaseModel2 {

    public TextView titleTv;
    public CharSequence title;
    public CharSequence tipsText;
    public boolean showTips;
    public TextView msgTv;
    public ImageView tipsIcon;
    public long couponDeductAmount;
    public CouponItem coupon;

    public ModelFreeFeeItem(Context context) {
        super(context);
    }

    public ModelFreeFeeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelFreeFeeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvBaseModel, defStyleAttr, 0);
        title = a.getText(StyleableAttrs.CvBaseModel_cv_bm_title);
        // showTips defaults to true here, so the tips icon appears unless the attribute turns it
        // off.
        showTips = a.getBoolean(StyleableAttrs.CvBaseModel_cv_bm_show_tips, true);
        tipsText = a.getText(StyleableAttrs.CvBaseModel_cv_bm_tips_text);

        // setup runs before the TypedArray is recycled; by this point every value it uses has
        // already been copied into fields.
        setup(context);
        a.recycle();
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_free_fee_item, this);
        titleTv = (TextView) findViewById(ViewIds.mci_title_tv);
        msgTv = (TextView) findViewById(ViewIds.mci_msg_tv);
        tipsIcon = (ImageView) findViewById(ViewIds.mci_tips_iv);
        tipsIcon.setOnClickListener(new DispatchClickListener(this, 10));


        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // This only ever makes the icon visible; when showTips is false, the icon keeps whatever
        // visibility the layout gives it.
        if (showTips) {
            tipsIcon.setVisibility(VISIBLE);
        }

        // Drawing the deduction straight after inflation means the message is not left blank.
        updateDeductAmountView();
        return this;
    }

    public final void updateDeductAmountView() {
        msgTv.setTextColor(context.getResources().getColor(ColorRes2.ppColorError));
        msgTv.setText(CommonUtils.formatNegativeAmount(couponDeductAmount));
    }

    /**
     * Return the coupon assigned to this view, previously set by 'setCoupon'
     */
    public CouponItem getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponItem coupon) {
        this.coupon = coupon;
        // A null coupon is stored but leaves the previous deduction amount in place; the message
        // is redrawn either way.
        if (this.coupon != null)
            couponDeductAmount = coupon.nominaValue;
        updateDeductAmountView();
    }

    public void setCouponDeductAmount(long couponDeductAmount) {
        this.couponDeductAmount = couponDeductAmount;
        updateDeductAmountView();
    }

    /**
     * Only the field is changed; no view is updated.
     */
    public void setTipsText(CharSequence tipsText) {
        this.tipsText = tipsText;
    }
}

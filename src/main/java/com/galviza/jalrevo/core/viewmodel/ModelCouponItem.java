package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.R;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.account.ui.DispatchClickListener;
import app.resources9.ResourceIds;
import app.util.CommonUtils;

/**
 * Coupon row of a payment preview: the deduction of the chosen coupon, else how many coupons are
 * available, else that none is. The page opens its coupon list from a click on the row.
 */
public class ModelCouponItem extends BaseModel {

    public TextView titleTv;
    public TextView valueTv;
    public ImageView tipsIv;
    public ImageView arrowIv;

    /** Shown in a dialog from the tips icon; no text, no dialog. */
    public CharSequence tipsText;

    public CouponItem coupon;
    public int availableCouponCount;
    public long couponDeductAmount;
    public boolean couponEnabled = true;

    public ModelCouponItem(Context context) {
        super(context);
    }

    public ModelCouponItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelCouponItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        View.inflate(context, R.layout.core_model_coupon_item, this);
        titleTv = findViewById(R.id.mci_title_tv);
        valueTv = findViewById(R.id.mci_value_tv);
        tipsIv = findViewById(R.id.mci_tips_iv);
        arrowIv = findViewById(R.id.mci_arrow_iv);
        titleTv.setText(com.galviza.jalrevo.custom_view.R.string.cv_coupons);
        tipsIv.setOnClickListener(new DispatchClickListener(this, 7));
        return this;
    }

    public void setAvailableCouponCount(int count) {
        this.availableCouponCount = count;
        updateView();
    }

    public void setCoupon(CouponItem coupon) {
        this.coupon = coupon;
        updateView();
    }

    public void setCouponDeductAmount(long amount) {
        this.couponDeductAmount = amount;
        updateView();
    }

    /**
     * A disabled row (another benefit is in use) cannot be tapped and shows no coupon.
     */
    public void changeCouponItemState(boolean enabled) {
        this.couponEnabled = enabled;
        setEnabled(enabled);
        setClickable(enabled);
        setAlpha(enabled ? 1f : 0.5f);
        updateView();
    }

    /** Back to no coupon chosen, the row enabled. */
    public void resetState() {
        coupon = null;
        couponDeductAmount = 0;
        changeCouponItemState(true);
    }

    public void refresh() {
        updateView();
    }

    public void refreshView() {
        updateView();
    }

    public void updateView() {
        tipsIv.setVisibility(TextUtils.isEmpty(tipsText) ? GONE : VISIBLE);
        if (couponEnabled && coupon != null && couponDeductAmount > 0) {
            valueTv.setText("- " + CommonUtils.formatCurrency(couponDeductAmount, true));
            valueTv.setEnabled(true);
        } else if (couponEnabled && availableCouponCount > 0) {
            String text = getResources().getString(ResourceIds.core_msg_coupons_available, String.valueOf(availableCouponCount));
            if (availableCouponCount == 1) {
                text = text.replace("coupons", "coupon");
            }
            valueTv.setText(text);
            valueTv.setEnabled(true);
        } else {
            valueTv.setText(ResourceIds.core_no_coupon_available);
            valueTv.setEnabled(false);
        }
    }
}

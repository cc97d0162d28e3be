package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.ids2.IdResources;
import app.resources.DrawableRes2;
import app.resources9.ResourceIds;
import coreres.CoreLayoutIds;

/**
 * The member's unavailable coupons, in the coupon row layout drawn grey with the unavailable
 * mark: amount, name, the minimum order amount when there is one, and the validity end.
 */
public class UnavailableCouponListAdapter extends BaseRecyclerViewAdapter<CouponItem> {

    /** The rows; the page shares this list and refreshes the adapter after changing it. */
    public List<CouponItem> coupons = new ArrayList<>();

    public UnavailableCouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        if (coupons == null || position < 0 || position >= coupons.size()) {
            return null;
        }
        return coupons.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(CoreLayoutIds.core_layout_coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder h = (CouponViewHolder) holder;
        CouponItem coupon = coupons.get(position);
        h.textAmount.setText(AmountFormatUtils.formatAmount(coupon.nominaValue));
        h.line1Text.setText(coupon.couponName);
        String validUntil = context.getResources().getString(ResourceIds.core_valid_until, TimeUtils.millis2String(coupon.endTime, null));
        if (coupon.limitAmt > 0) {
            h.line2Text.setText(context.getResources().getString(ResourceIds.core_over_amount_available, AmountFormatUtils.formatDisplayAmount(coupon.limitAmt)));
            h.line3Text.setText(validUntil);
            h.line3Text.setVisibility(View.VISIBLE);
        } else {
            h.line2Text.setText(validUntil);
            h.line3Text.setVisibility(View.GONE);
        }
        int grayColor = context.getResources().getColor(ColorRes.text_color_gray2);
        h.textAmount.setTextColor(grayColor);
        h.line1Text.setTextColor(grayColor);
        h.container.setBackgroundResource(DrawableRes2.cv_shape_rect_corner_right_gray_1);
        h.dividerIcon.setImageResource(DrawableRes2.cv_coupons_divider_gray);
        h.unavailableIcon.setVisibility(View.VISIBLE);
        h.checkIcon.setVisibility(View.GONE);
    }

    public class CouponViewHolder extends BaseRecyclerViewHolder {
        public final TextView textAmount;
        public final ImageView checkIcon;
        public final TextView line1Text;
        public final TextView line2Text;
        public final TextView line3Text;
        public final View container;
        public final ImageView dividerIcon;
        public final ImageView unavailableIcon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            textAmount = itemView.findViewById(IdResources.textViewAmount);
            checkIcon = itemView.findViewById(IdResources.imageViewCheck);
            line1Text = itemView.findViewById(IdResources.textViewLine1);
            line2Text = itemView.findViewById(IdResources.textViewLine2);
            line3Text = itemView.findViewById(IdResources.textViewLine3);
            container = itemView.findViewById(IdResources.viewContainer);
            dividerIcon = itemView.findViewById(IdResources.viewDivider);
            unavailableIcon = itemView.findViewById(IdResources.ivUnavailable);
        }
    }
}

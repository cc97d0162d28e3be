/*
 * Renders coupon rows. Each row shows the amount with the currency symbol, the coupon name, a
 * validity line and an optional minimum-spend line. A coupon whose start time has passed is drawn
 * in purple with its check icon visible. One that has not started yet is drawn in grey with an
 * unavailable badge. CouponViewHolder looks up its views and resolves its colours once, and
 * onBindViewHolder reuses them for each row.
 */
package com.galviza.jalrevo.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.ColorRes;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SpanUtils;
import com.galviza.jalrevo.util.TimeUtils;

import coreres.CoreLayoutIds;
import app.resources9.ResourceIds;
import app.res.ids2.IdResources;

public class CouponListAdapter extends BaseRecyclerViewAdapter<CouponItem> {

    protected CouponListAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CouponViewHolder(View.inflate(context, CoreLayoutIds.core_layout_coupon_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        CouponItem couponItem = (CouponItem) getItem(position);
        // Only the row at position 0 gets the checked icon, and every other row gets the empty
        // ring.
        boolean selected = position == 0;
        String subAmount = AmountFormatUtils.formatAmount(couponItem.nominaValue);
        // The last three characters of the formatted amount are dropped. If formatAmount returned
        // "1,250.00", prefixStr would be "1,250". A string shorter than three characters makes
        // substring throw.
        String prefixStr = subAmount.substring(0, subAmount.length() - 3);

        // setFontSize applies to the text appended just before it, so the symbol is 14dp, the
        // amount is 22dp and the space keeps the view's default size.
        couponViewHolder.textAmount.setText(
                new SpanUtils()
                        .append(BaseApplication.getCurrencySymbol())
                        .setFontSize(14, true)
                        .append(" ")
                        .append(prefixStr)
                        .setFontSize(22, true)
                        .create());

        couponViewHolder.line1Text.setText(couponItem.couponName);

        CharSequence timeText;
        // A start time at or after now shows a purple "valid from … to …" range. Otherwise only
        // the end time is shown.
        if (couponItem.startTime >= System.currentTimeMillis()) {
            timeText = new SpanUtils().append(context.getResources().getString(ResourceIds.core_valid_from_to, TimeUtils.millis2String(couponItem.startTime, null), TimeUtils.millis2String(couponItem.endTime, null)))
                    .setForegroundColor(ContextCompat.getColor(context, ColorRes.text_color_purple))
                    .create();
        } else {
            timeText = context.getResources().getString(ResourceIds.core_valid_until, TimeUtils.millis2String(couponItem.endTime, null));
        }
        if (couponItem.limitAmt > 0) {
            couponViewHolder.line2Text.setText(context.getResources().getString(ResourceIds.core_over_amount_available, AmountFormatUtils.formatDisplayAmount(couponItem.limitAmt)));
            couponViewHolder.line3Text.setText(timeText);
            couponViewHolder.line3Text.setVisibility(View.VISIBLE);
        } else {
            couponViewHolder.line3Text.setVisibility(View.GONE);
            couponViewHolder.line2Text.setText(timeText);
        }


        couponViewHolder.checkIcon.setImageResource(selected ? DrawableRes2.cv_check_round_24dp : DrawableRes2.cv_shape_ring_grey_24dp);
        // This is the opposite of the earlier time test, so a coupon starting exactly now is grey
        // and shows the from-to range. INVISIBLE keeps the check icon's space so that grey rows
        // stay aligned.
        if (couponItem.startTime < System.currentTimeMillis()) {
            //紫色系
            couponViewHolder.textAmount.setTextColor(couponViewHolder.purpleColor);
            couponViewHolder.line1Text.setTextColor(couponViewHolder.blackColor);
            couponViewHolder.container.setBackgroundResource(DrawableRes2.cv_shape_rect_corner_right_purple_1);
            couponViewHolder.dividerIcon.setImageResource(DrawableRes2.cv_coupons_divider_purple);
            couponViewHolder.unavailableIcon.setVisibility(View.GONE);
            couponViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            //灰色系
            couponViewHolder.textAmount.setTextColor(couponViewHolder.grayColor);
            couponViewHolder.line1Text.setTextColor(couponViewHolder.grayColor);
            couponViewHolder.container.setBackgroundResource(DrawableRes2.cv_shape_rect_corner_right_gray_1);
            couponViewHolder.dividerIcon.setImageResource(DrawableRes2.cv_coupons_divider_gray);
            couponViewHolder.unavailableIcon.setVisibility(View.VISIBLE);
            couponViewHolder.checkIcon.setVisibility(View.INVISIBLE);
        }

    }


    public class CouponViewHolder extends BaseRecyclerViewHolder {
        public TextView textAmount;
        public ImageView checkIcon;
        public TextView line1Text;
        public TextView line2Text;
        public TextView line3Text;
        public View container;
        public ImageView dividerIcon;
        public ImageView unavailableIcon;

        /**
         * The colours are resolved once per holder through the adapter's context, not on every
         * bind.
         */
        public final int blackColor = context.getResources().getColor(ColorRes.text_color_black1);
        public final int grayColor = context.getResources().getColor(ColorRes.text_color_gray2);
        public final int purpleColor = context.getResources().getColor(ColorRes.text_color_purple);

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
            // The check icon is registered as the holder's click target.
            bindClickView(checkIcon);
        }
    }
}

/*
 * Binds coupon records into RecyclerView rows: onCreateViewHolder inflates one row layout whose
 * views ViewHolder looks up once, and onBindViewHolder restyles a recycled row from the CouponItem
 * at that position. Binding runs in a fixed order: amount text, selection check, icon, validity
 * dates, minimum-amount line, description expander, and then the available-versus-unavailable
 * styling. Later steps can override visibility or images set by earlier ones. The adapter flags
 * are read at bind time, except hideCouponDesc, which only takes effect when a holder is built.
 * updateExpandArrow is shared static code that swaps a row's up/down arrow icon.
 */
package com.galviza.jalrevo.core.adapter;

import drawableutil.DrawableUtils;

import app.common.prefs.AppUtils2;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.horcrux.svg.ScreenHelpers;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.CustomViewDrawables;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.resources9.DrawableIds;
import app.resources9.ViewIds;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;

import app.theme.ColorRes2;

import icons.jalrevo.IconResources;

/**
 * 优惠券列表适配器
 */
public class CouponListAdapter1 extends BaseRecyclerViewAdapter<CouponItem> {
    /**
     * Checked only in the ViewHolder constructor, so it affects holders created after it is set;
     * bind-time steps can still make descView visible again.
     */
    public boolean hideCouponDesc;
    /**
     * When true, each bound row shows a check image and hides the detail arrow, and rows whose
     * coupon has not started yet are marked unavailable.
     */
    public boolean selectionMode;
    /** View-only list: the rows offer no "use" action. */
    public boolean justView;
    /**
     * Adapter position of the checked row in selection mode; -1, set by the first constructor,
     * matches no row.
     */
    public int selectedPosition;

    public CouponListAdapter1(Context context) {
        super(context);
        hideCouponDesc = false;
        selectionMode = false;
        selectedPosition = -1;
    }

    /**
     * Leaves every field at its Java default, so selectedPosition starts at 0 rather than -1.
     */
    public CouponListAdapter1(Context context, int type) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = LayoutIds.core_item_coupon_in_list;
        View view = View.inflate(mContext, layoutId, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        // Positions beyond the data list are returned from without binding, so the row keeps
        // whatever it showed before.
        if (pos >= mDataList.size()) {
            return;
        }

        CouponItem couponItem = mDataList.get(pos);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Collapsed first because the holder may be recycled from an expanded row; the description
        // and unavailable-reason steps below reopen it when needed.
        viewHolder.expandLayout.setVisibility(View.GONE);
        // Example: a DAYS coupon with preferentialDays 7 sets amountView to "7 Days Free" and
        // couponAmountView to "7" followed by "Days Free" at 14sp, since SpanUtils applies
        // setFontSize to the last appended text; other types leave amountView's text unchanged.
        if("DAYS".equals(couponItem.couponType)){
            viewHolder.amountView.setText(couponItem.preferentialDays+" Days Free");
            viewHolder.couponAmountView.setText(new SpanUtils().append(couponItem.preferentialDays + "").append("Days Free").setFontSize(SizeUtils.sp2px(14f)).create());
        }else if ("DISCOUNT".equals(couponItem.couponType)){
            // With discountRate 15 the text reads "15" followed by "% Off" at 14sp.
            viewHolder.couponAmountView.setText(new SpanUtils().append(couponItem.discountRate + "").append("% Off").setFontSize(SizeUtils.sp2px(14f)).create());
        }else{
            // Any other type shows the symbol and then nominaValue formatted by
            // CommonUtils.formatAmount with every ".00" removed, so a formatted "1,500.00" shows
            // as "1,500".
            viewHolder.couponAmountView.setText(ScreenHelpers.newSpan("\u20A6").setFontSize(SizeUtils.sp2px(14f)).append(CommonUtils.formatAmount(couponItem.nominaValue).replace(".00","")).setFontSize(SizeUtils.sp2px(24f)).create());
        }

        viewHolder.titleView.setText(couponItem.couponName);


        // The detail arrow hidden here can be shown again by the description step below when
        // couponDesc is non-empty.
        if (selectionMode ) {
            viewHolder.checkView.setImageResource(selectedPosition == pos ? DrawableIds.core_coupon_checked : DrawableIds.core_coupon_uncheck_black);
            viewHolder.checkView.setVisibility(View.VISIBLE);
            viewHolder.detailArrowLayout.setVisibility(View.GONE);
            viewHolder.couponAmountView.setVisibility(View.VISIBLE);
            // Writes into the shared CouponItem, so a coupon whose start time is still ahead stays
            // unavailable for the styling steps below and for any later bind of the same item.
            if (couponItem.startTime >= System.currentTimeMillis()) {
                couponItem.available = false;
            }
        }

        // A non-empty icon URL is loaded only for available coupons; unavailable ones get the gray
        // icon further down, which also replaces an image left by a recycled row.
        if (TextUtils.isEmpty(couponItem.couponIcon)) {
            viewHolder.iconView.setImageResource(CustomViewDrawables.cv_coupon_icon);
        } else if (couponItem.available) {
            CommonUtils.loadImageWithPlaceholder(viewHolder.iconView, couponItem.couponIcon, CustomViewDrawables.cv_coupon_icon);
        }

        final CharSequence validityTimeContent;
        // Compared with the clock at bind time: a coupon starting in the future shows its from-to
        // dates in the primary color, otherwise only the end date is shown.
        if (couponItem.startTime >= System.currentTimeMillis()) {
            validityTimeContent = ScreenHelpers.newSpan(mContext.getResources().getString(ResourceIds.core_valid_from_to,
                            CommonUtils.formatDateMmDdYyyy(couponItem.startTime), CommonUtils.formatDateMmDdYyyy(couponItem.endTime)))
                    .setForegroundColor(ContextCompat.getColor(mContext, ColorRes2.ppColorPrimary)).create();
        } else {
            validityTimeContent = mContext.getResources().getString(ResourceIds.core_valid_until,
                    CommonUtils.formatDateMmDdYyyy(couponItem.endTime));
        }
        viewHolder.validityTextView.setText(validityTimeContent);

        // A limitAmt of 0 or less hides the line; a positive value is shown through
        // CommonUtils.formatCurrency.
        if (couponItem.limitAmt > 0) {
            viewHolder.validityView.setVisibility(View.VISIBLE);
            viewHolder.validityView.setText(mContext.getString(ResourceIds.core_over_amount_available, CommonUtils.formatCurrency(couponItem.limitAmt, true)));
        } else {
            viewHolder.validityView.setVisibility(View.GONE);
        }

        // The arrow and description only appear for a non-empty couponDesc; item.layoutExpand
        // decides whether the expanded part is open and which way the arrow points.
        if (TextUtils.isEmpty(couponItem.couponDesc)) {
            viewHolder.detailArrowLayout.setVisibility(View.GONE);
            viewHolder.descView.setVisibility(View.GONE);
            viewHolder.expandLayout.setVisibility(View.GONE);
        } else {
            viewHolder.detailArrowLayout.setVisibility(View.VISIBLE);
            if (couponItem.layoutExpand) {
                viewHolder.expandLayout.setVisibility(View.VISIBLE);
                updateExpandArrow(viewHolder.expandIcon, true);
                viewHolder.descView.setVisibility(View.VISIBLE);
                viewHolder.descView.setText(couponItem.couponDesc);
            } else {
                updateExpandArrow(viewHolder.expandIcon, false);
                viewHolder.descView.setVisibility(View.GONE);
                viewHolder.expandLayout.setVisibility(View.GONE);
            }
        }

        // Reset on each bind so a recycled row does not keep an earlier reason; it is shown again
        // at the end only for unavailable coupons that have a reason.
        viewHolder.unavailableView.setVisibility(View.GONE);

        // A view-only list hides the row's "use" button.
        viewHolder.useView.setVisibility(justView ? View.GONE : View.VISIBLE);

        // Available coupons get the framed backgrounds and normal colors; the else branch grays
        // the row, overrides the check image set in selection mode, and hides the arrow and
        // description.
        if (couponItem.available) {
            viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.core_coupon_frame_left));
            viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.core_coupon_frame_right));
            viewHolder.expandContainer.setBackground(ContextCompat.getDrawable(mContext, CustomViewDrawables.cv_shape_rect_corner_12_bg_secondary));

            viewHolder.amountView.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorPrimary));
            viewHolder.titleView.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorTextPrimary));
            viewHolder.validityView.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorTextNormal));
        } else {
            viewHolder.leftLayout.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.core_coupon_left_gray));
            viewHolder.rightLayout.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.core_coupon_right_gray));
            viewHolder.expandContainer.setBackground(ContextCompat.getDrawable(mContext, CustomViewDrawables.cv_shape_rect_corner_12_bg_dark));
            viewHolder.checkView.setImageResource(DrawableIds.core_coupon_uncheck_disable);
            // Replaces any icon set above with the gray one.
            viewHolder.iconView.setImageResource(CustomViewDrawables.cv_coupon_icon_gray);

            viewHolder.amountView.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorTextNormal));
            viewHolder.titleView.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorTextNormal));
            viewHolder.validityView.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorTextDisable));

            viewHolder.detailArrowLayout.setVisibility(View.GONE);
            viewHolder.descView.setVisibility(View.GONE);
        }

        // Runs last so its visibility settings win: the reason replaces the description, and
        // expandLayout is forced open even when layoutExpand is false.
        if (!couponItem.available && !TextUtils.isEmpty(couponItem.unavailableReason) ) {
            viewHolder.unavailableView.setText(couponItem.unavailableReason);
            viewHolder.unavailableView.setVisibility(View.VISIBLE);
            viewHolder.detailArrowLayout.setVisibility(View.GONE);
            viewHolder.descView.setVisibility(View.GONE);
            viewHolder.expandLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every row view once; clicks on the use button, the detail arrow and the check image
     * are registered through the base holder's bindClickView.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        public final ImageView iconView;
        public final TextView amountView;
        public final TextView titleView;
        public final TextView validityView;
        public final TextView validityTextView;
        public final TextView descView;
        public final TextView useView;
        public final IconicsImageView expandIcon;
        public final ImageView checkView;
        public final TextView unavailableView;

        public final TextView couponAmountView;
        public final RelativeLayout leftLayout;
        public final LinearLayout rightLayout;
        public final ConstraintLayout expandContainer;
        public final LinearLayout expandLayout;
        public final LinearLayout detailArrowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.icii_coupon_icon);
            amountView = itemView.findViewById(ViewIds.icil_amount_tv);
            titleView = itemView.findViewById(ViewIds.icil_title_tv);
            validityView = itemView.findViewById(ViewIds.icil_text_tv);
            validityTextView = itemView.findViewById(ViewIds.icil_text_tv1);
            descView = itemView.findViewById(ViewIds.icil_text_tv2);
            useView = itemView.findViewById(ViewIds.icil_use_tv);
            expandIcon = itemView.findViewById(ViewIds.icii_iv_expand);
            checkView = itemView.findViewById(ViewIds.imageViewCheck);
            couponAmountView = itemView.findViewById(ViewIds.icil_coupon_amount);
            leftLayout = itemView.findViewById(ViewIds.rl_left);
            rightLayout = itemView.findViewById(ViewIds.ll_right);
            expandLayout = itemView.findViewById(ViewIds.ll_expand);
            detailArrowLayout = itemView.findViewById(ViewIds.llDetailArrow);
            unavailableView = itemView.findViewById(ViewIds.tvUnavailableReason);
            expandContainer = itemView.findViewById(ViewIds.cl_expand);

            bindClickView(useView);
            bindClickView(detailArrowLayout);
            bindClickView(checkView);

            if (hideCouponDesc) {
                descView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a fresh Iconics drawable on each call, an up arrow when expand is true and a down
     * arrow otherwise, tints it with the normal text color and sizes it to 12 through
     * DrawableUtils before setting it on arrowView.
     */
    public static void updateExpandArrow(IconicsImageView arrowView, boolean expand) {
        IconicsDrawable drawable = new IconicsDrawable(arrowView.getContext(),
                expand ? IconResources.pay_ArrowUp : IconResources.pay_Arrowdown);
        AppUtils2.setIconColorInt(drawable,
                ContextCompat.getColor(arrowView.getContext(), ColorRes2.ppColorTextNormal));
        DrawableUtils.setIconSize(drawable, 12);
        arrowView.setIcon(drawable);
    }
}

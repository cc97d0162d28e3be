/*
 * Binds history orders into a RecyclerView list grouped by calendar day, with a date header before
 * each day's rows. isNewGroup detects a day change by comparing the day keys of two orders, and
 * onBindHeaderViewHolder labels each header with the date of the order right after it. Each row
 * shows the amount with a leading minus sign, the time, a title built from the biller name, an
 * icon, a status label set by updateStatus and an optional claim-coupon button. grayColor is read
 * once in the constructor and shared by row binding and updateStatus, so muted amounts and labels
 * use one tone.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;


import app.util.CommonUtils;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.DateUtils;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.adapter.BaseGroupRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.TimeUtils;

import com.galviza.jalrevo.custom_view.DrawableRes;
import app.resources11.IdRes;
import app.resources2.LayoutRes;
import fk.StringRes;

import ok.BillerSearcher;

import res.CoreStringIds;

import app.res.ids2.ColorResources;


public class BettingRecordListAdapter extends BaseGroupRecyclerViewAdapter{
    public RecyclerView recyclerView;
    public View.OnClickListener clickListener;
    /**
     * Resolved once from the context so binds reuse the same int. It colors the amounts and labels
     * of failed, closed, refunded and unlisted statuses.
     */
    public final int grayColor;

    /**
     * Callback shape for a countdown that ends on an order, carrying the order id, a message and
     * the new status.
     */
    public interface OnCountDownFinishedListener {
        void onCountDownFinished(String orderId, String message, int status);
    }

    public BettingRecordListAdapter(Context context,RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
        // Reads mContext, which is inherited from the base adapter. Because the field is final,
        // the color stays fixed for the adapter's life.
        grayColor = ContextCompat.getColor(mContext, ColorRes.text_color_gray3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(mContext).inflate(LayoutRes.qt_layout_history_item_header,parent,false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The header at pos takes its date from the item at pos + 1, the first order of the group
        // it opens. If that lookup yields null, the header keeps whatever text it last had.
        HistoryOrderRsp.DataBean.ListBean listBean = (HistoryOrderRsp.DataBean.ListBean) getItem(pos + 1);
        if (listBean == null) return;
        HeaderHolder headerHolder = (HeaderHolder)holder;
        headerHolder.titleView.setText(DateUtils.formatDate(listBean.createTime));
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // On a null item the method returns before touching the holder, so a recycled holder keeps
        // its previous content.
        HistoryOrderRsp.DataBean.ListBean order = (HistoryOrderRsp.DataBean.ListBean) getItem(pos);
        if (order == null) return;
        ItemHolder itemHolder = (ItemHolder) holder;
        // Every amount gets a '-' prefix on the CommonUtils-formatted payAmount, whatever the
        // order's status.
        itemHolder.amountView.setText("-" + CommonUtils.formatAmount(order.payAmount));
        itemHolder.timeView.setText(DateUtils.formatTime(order.createTime));
        itemHolder.titleView.setText(mContext.getString(StringRes.qt_s_deposit, order.billerName));
        // The category icon is computed up front but is used only when the order has no icon URL
        // of its own.
        int iconResId = BillerSearcher.getCategoryIconRes(order.categoryId);
        // An empty or null icon falls back to the local category drawable through Glide. Otherwise
        // the remote icon loads with the default biller drawable as both placeholder and error
        // image. Both paths round the corners by 4dp converted to pixels.
        if (TextUtils.isEmpty(order.icon)) {
            Glide.with(itemHolder.iconView)
                    .load(iconResId)
                    .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(4))))
                    .into(itemHolder.iconView);
        }else {
            ImageLoader.load(itemHolder.iconView,order.icon,new RequestOptions().error(DrawableRes.qt_icon_default_biller_history).placeholder(DrawableRes.qt_icon_default_biller_history).transform(new RoundedCorners(SizeUtils.dp2px(4))));
        }
        // The label is cleared first so a recycled holder never shows the previous order's text.
        // updateStatus then sets the text for this status.
        itemHolder.stateView.setText("");
        // The button is visible only when the order carries a pending coupon number. GONE removes
        // its space from the row.
        itemHolder.claimCouponView.setVisibility(TextUtils.isEmpty(order.pending1mCouponNo) ? View.GONE : View.VISIBLE);
        // A new listener replaces the previous one on every bind. The click is tracked and then
        // opens the same fixed compensation route for every order.
        itemHolder.claimCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);

                AccountNoFormatter.openRoute("/compensation/#/home");
            }
        });
        // Passing -1 as leftTime makes pending states show the plain pending text with no
        // countdown, background or padding.
        updateStatus(order.orderStatus, -1, itemHolder.stateView);

        int orderStatus = order.orderStatus;
        TextView amountTv = itemHolder.amountView;
        // The amount color is reset to black before the gray check because holders are reused.
        // Without the reset, a row that once showed a failed order would stay gray.
        amountTv.setTextColor(mContext.getResources().getColor(ColorRes.text_color_black1));

        // Statuses 2, 8 and 9, which updateStatus labels as failed or closed, gray the amount. A
        // refunded order (status 6) has a gray label but keeps a black amount.
        if (orderStatus == 2
                || orderStatus == 8
                || orderStatus == 9) {
            amountTv.setTextColor(grayColor);
        }
        int orderType = order.orderStatus;
        // The buy-again view is hidden for every order.
        itemHolder.buyAgainView.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the adapter position, so an item's id follows its place in the list rather
        // than its data.
        return pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(LayoutRes.qt_layout_history_item,parent,false));
    }

    @Override
    public boolean isNewGroup(Object data1, Object data2) {
        HistoryOrderRsp.DataBean.ListBean historyOrder1 = (HistoryOrderRsp.DataBean.ListBean)data1;
        HistoryOrderRsp.DataBean.ListBean historyOrder2 = (HistoryOrderRsp.DataBean.ListBean)data2;
        return DateUtils.getDayKey(historyOrder1.createTime) != DateUtils.getDayKey(historyOrder2.createTime);
    }


    public class HeaderHolder extends BaseRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean>.BaseRecyclerViewHolder{
        public TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.tvTitle);
        }
    }

    /**
     * Looks up the row views once per holder, so binding only sets values. The bold title face is
     * also applied here rather than on each bind.
     */
    public class ItemHolder extends BaseRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean>.BaseRecyclerViewHolder{
        public TextView titleView,timeView,amountView,stateView;
        public TextView buyAgainView;
        public ImageView iconView;
        public RoundedTextView claimCouponView;

        public ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.mbri_title_tv);
            timeView = itemView.findViewById(IdRes.mbri_time_tv);
            amountView = itemView.findViewById(IdRes.mbri_trade_amount_tv);
            stateView = itemView.findViewById(IdRes.mbri_trade_state_tv);
            iconView = itemView.findViewById(IdRes.mbri_iv);
            buyAgainView = itemView.findViewById(IdRes.mbri_buy_again);
            claimCouponView = itemView.findViewById(IdRes.rtvClaimCoupon);

            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Clicks are registered on the row's root view through the base holder's
            // bindClickView, not on itemView itself.
            bindClickView(itemView.findViewById(IdRes.mbri_root));
        }
    }

    /**
     * Styles a status label by setting its text, color, background and padding. Every branch sets
     * all four because the TextView may still carry styling from an earlier status.
     */
    public final void updateStatus(int orderStatus, long leftTime, TextView tv) {
        switch (orderStatus) {
            // Statuses 0, 3 and 4 all count as pending and use the warning color. With a positive
            // leftTime, the text is the pending string, a space and stringForTime(leftTime), shown
            // on the processing background with 5dp by 2dp padding. With 0 or less, it is the
            // pending string alone, with no background and no padding.
            case 0:
            case 3:
            case 4:
                tv.setTextColor(ContextCompat.getColor(mContext, ColorResources.ppColorWarning));
                tv.setText(leftTime > 0 ? String.format("%s %s",
                        mContext.getString(StringRes.qt_state_pending),
                        TimeUtils.stringForTime(leftTime)) : mContext.getString(StringRes.qt_state_pending));
                tv.setBackground(leftTime > 0 ? ContextCompat.getDrawable(mContext, DrawableRes.qt_bg_processing) : null);
                if (leftTime > 0) {
                    tv.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                } else {
                    tv.setPadding(0, 0, 0, 0);
                }
                break;
            case 2:
                tv.setTextColor(grayColor);
                tv.setText(StringRes.qt_state_fail);
                tv.setBackground(null);
                tv.setPadding(0, 0, 0, 0);
                break;
            case 8:
            case 9:
                tv.setTextColor(grayColor);
                tv.setText(CoreStringIds.core_closed);
                tv.setBackground(null);
                tv.setPadding(0, 0, 0, 0);
                break;
            case 6:
                tv.setTextColor(grayColor);
                tv.setText(CoreStringIds.core_refund);
                tv.setBackground(null);
                tv.setPadding(0, 0, 0, 0);
                break;
            // Any other status, including 1, gets empty gray text from this method.
            default:
                tv.setTextColor(grayColor);
                tv.setText("");
                tv.setBackground(null);
                tv.setPadding(0, 0, 0, 0);
                break;
        }
    }

}

/*
 * Binds history orders into a day-grouped RecyclerView list, with a date header before each day's
 * rows. Each amount carries a leading plus sign, and each title names both the biller and the
 * payment item. Headers take their date from the order that follows them, and isNewGroup starts a
 * new group where two orders' day keys differ. Status labels are set inline during binding,
 * including a success label for status 1, and show no countdown. grayColor, read once in the
 * constructor, mutes failed, closed, refunded and unlisted orders.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.galviza.jalrevo.core.util.DateUtils;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.custom_view.adapter.BaseGroupRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp;
import com.blankj.utilcode.util.SizeUtils;

import com.galviza.jalrevo.custom_view.DrawableRes;
import app.resources11.IdRes;
import app.resources2.LayoutRes;
import fk.StringRes;

import ok.BillerSearcher;

import res.CoreStringIds;


public class BettingWithdrawRecordListAdapter extends BaseGroupRecyclerViewAdapter{
    public View.OnClickListener clickListener;
    /**
     * Read once from mContext at construction and reused for every muted label and amount.
     */
    public final int grayColor;

    public BettingWithdrawRecordListAdapter(Context context) {
        super(context);
        grayColor = ContextCompat.getColor(mContext, ColorRes.text_color_gray3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(mContext).inflate(LayoutRes.qt_layout_history_item_header,parent,false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The header at pos takes its date from the order at pos + 1. A null result leaves the
        // header's text unchanged.
        HistoryOrderRsp.DataBean.ListBean listBean = (HistoryOrderRsp.DataBean.ListBean) getItem(pos + 1);
        if (listBean == null) return;
        HeaderHolder headerHolder = (HeaderHolder)holder;
        headerHolder.titleView.setText(DateUtils.formatDate(listBean.createTime));
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // On a null item the method returns before any view of the holder is touched.
        HistoryOrderRsp.DataBean.ListBean order = (HistoryOrderRsp.DataBean.ListBean) getItem(pos);
        if (order == null) return;
        ItemHolder itemHolder = (ItemHolder) holder;
        // Every amount is shown with a '+' prefix, whatever its status.
        itemHolder.amountView.setText("+" + CommonUtils.formatAmount(order.payAmount));
        itemHolder.timeView.setText(DateUtils.formatTime(order.createTime));
        // BillerSearcher merges the biller name and payment item name into one display string.
        // That string fills the qt_s_account_withdraw format.
        String billerAndPaymentType = BillerSearcher.getDisplayName(order.billerName,order.paymentItemName);
        itemHolder.titleView.setText(mContext.getString(StringRes.qt_s_account_withdraw, billerAndPaymentType));
        int iconResId = BillerSearcher.getCategoryIconRes(order.categoryId);
        // An empty or null icon falls back to the category drawable through Glide. Otherwise the
        // remote icon loads with the default biller drawable as both placeholder and error image.
        // Both paths round the corners by 4dp.
        if (TextUtils.isEmpty(order.icon)) {
            Glide.with(itemHolder.iconView)
                    .load(iconResId)
                    .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(4))))
                    .into(itemHolder.iconView);
        }else {
            ImageLoader.load(itemHolder.iconView,order.icon,new RequestOptions().error(DrawableRes.qt_icon_default_biller_history).placeholder(DrawableRes.qt_icon_default_biller_history).transform(new RoundedCorners(SizeUtils.dp2px(4))));
        }
        int state = order.orderStatus;
        // Each branch sets both the color and the text, so a recycled holder loses the previous
        // order's label. Background and padding are never changed here.
        switch (state) {
            case 0:
            case 3:
            case 4:
                // Pending states 0, 3 and 4 use a fixed orange literal rather than a color
                // resource, and show no remaining time.
                itemHolder.stateView.setTextColor(Color.parseColor("#FFAA0C"));
                itemHolder.stateView.setText(StringRes.qt_state_pending);
                break;
            case 1: //支付成功
                itemHolder.stateView.setTextColor(mContext.getResources().getColor(ColorRes.color_38D79F));
                itemHolder.stateView.setText(CoreStringIds.core_successful);
                break;
            case 2: //支付失败
                itemHolder.stateView.setTextColor(grayColor);
                itemHolder.stateView.setText(StringRes.qt_state_fail);
                break;
            case 8:
            case 9:
                itemHolder.stateView.setTextColor(grayColor);
                itemHolder.stateView.setText(CoreStringIds.core_closed);
                break;
            case 6:
                itemHolder.stateView.setTextColor(grayColor);
                itemHolder.stateView.setText(CoreStringIds.core_refund);
                break;
            // Unlisted statuses clear the label and gray it.
            default:
                itemHolder.stateView.setTextColor(grayColor);
                itemHolder.stateView.setText("");
                break;
        }


        int orderStatus = order.orderStatus;
        TextView amountTv = itemHolder.amountView;
        // The amount is reset to black before statuses 2, 8 and 9 gray it, because holders are
        // reused across orders. Refunded orders (status 6) keep a black amount.
        amountTv.setTextColor(mContext.getResources().getColor(ColorRes.text_color_black1));

        if (orderStatus == 2
                || orderStatus == 8
                || orderStatus == 9) {
            amountTv.setTextColor(grayColor);
        }
        int orderType = order.orderStatus;
        // The buy-again view is hidden for every order.
        itemHolder.buyAgainView.setVisibility(View.GONE);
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
     * Looks up the row views once and sets the bold title face at creation. Clicks go through
     * bindClickView on the row's root view. This row layout is bound without a claim-coupon view.
     */
    public class ItemHolder extends BaseRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean>.BaseRecyclerViewHolder{
        public TextView titleView,timeView,amountView,stateView;
        public TextView buyAgainView;
        public ImageView iconView;

        public ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.mbri_title_tv);
            timeView = itemView.findViewById(IdRes.mbri_time_tv);
            amountView = itemView.findViewById(IdRes.mbri_trade_amount_tv);
            stateView = itemView.findViewById(IdRes.mbri_trade_state_tv);
            iconView = itemView.findViewById(IdRes.mbri_iv);
            buyAgainView = itemView.findViewById(IdRes.mbri_buy_again);

            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            bindClickView(itemView.findViewById(IdRes.mbri_root));
        }
    }
}

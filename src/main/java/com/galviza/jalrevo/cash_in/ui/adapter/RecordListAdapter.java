/*
 * Binds cash-in order records into a RecyclerView with sticky headers grouped by month.
 * getHeaderId turns each record's createTime into a month number, so adjacent records of the same
 * month share one header, and onBindHeaderViewHolder titles it with the month name. Each row shows
 * the relative time, a title and icon chosen by the record's transType, a signed amount, and an
 * amount color and status text chosen by orderStatus. The adapter-level transType field only
 * changes the amount color for status 3.
 */
package com.galviza.jalrevo.cash_in.ui.adapter;

import app.image.ImageRequestOptions;

import spans.EventPoster;

import app.resources4.StringRes2;
import app.ui.holders.RecordTitleViewHolder;
import app.util.CommonUtils;
import app.theme.ColorRes2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.cash_in.bean.OrderList;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.model.ModelBillRecordItem;
import com.galviza.jalrevo.custom_view.model.ModelRecordListTitle;

public class RecordListAdapter extends BaseRecyclerViewAdapter<OrderList.OrderData> implements StickyRecyclerHeadersAdapter {

    /**
     * Set by the adapter's owner and kept apart from each record's own transType. It is read only
     * when a record's orderStatus is 3, where "01" picks the primary color for the amount.
     */
    public String transType;

    public RecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public final long getHeaderId(int position) {
        // Positions at or beyond the data size get header id 0 rather than an
        // IndexOutOfBoundsException.
        if (position < mDataList.size()) {
            // Records whose createTime gives the same month number share an id. The sticky-header
            // library draws one header per run of equal ids, so only adjacent same-month records
            // are grouped together.
            return CommonUtils.getMonthNumber(mDataList.get(position).createTime);
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ModelRecordListTitle title = new ModelRecordListTitle(mContext);
        // The title view goes into the holder's constructor and is also kept on holderV.title,
        // which onBindHeaderViewHolder reads.
        RecordTitleViewHolder holderV = new RecordTitleViewHolder(this, title);
        holderV.title = title;
        return holderV;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mDataList.size()) {
            OrderList.OrderData bean = mDataList.get(position);
            RecordTitleViewHolder holderV = (RecordTitleViewHolder) holder;
            // contentTv is cleared on every bind, so a recycled header never shows text left over
            // from an earlier use.
            holderV.title.titleTv.setText(CommonUtils.getMonthName(CommonUtils.getMonthIndex(bean.createTime)));
            holderV.title.contentTv.setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModelBillRecordItem billRecordItem = new ModelBillRecordItem(mContext);
        ItemHolder holder = new ItemHolder(this, billRecordItem);
        holder.billRecordItem = billRecordItem;
        // The root of the item view is registered through the base holder's bindClickView.
        holder.bindClickView(billRecordItem.rootView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mDataList.size()) {
            OrderList.OrderData billRecord = mDataList.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.billRecordItem.timeTv.setText(CommonUtils.formatRelativeDateTime(billRecord.createTime));

            //处理抬头图标以及金额正负号
            if ("01".equals(billRecord.transType)) {
                // "01" shows the recharge title, the deposit icon and a "+" amount. "02" and "97"
                // both load bankUrl as the icon with a "-" amount and differ only in their titles.
                // Any other type sets none of these three, so they keep what the holder showed on
                // its previous bind.
                itemHolder.billRecordItem.titleTv.setText(StringRes2.ci_record_list_recharge);
                itemHolder.billRecordItem.iconIv.setImageResource(DrawableIds.cv_bill_deposit);
                EventPoster.setPrefixedText("+", CommonUtils.formatAmount(billRecord.businessAmount), itemHolder.billRecordItem.tradeAmountTv);
            } else if ("02".equals(billRecord.transType)) {
                itemHolder.billRecordItem.titleTv.setText(StringRes2.ci_record_list_withdraw);
                // Loads the bank logo from bankUrl, with the JalreVo logo as placeholder and
                // center-crop scaling.
                Glide.with(mContext)
                        .load(billRecord.bankUrl)
                        .apply(
                                new ImageRequestOptions()
                                        .placeholder(DrawableIds.cv_jalrevo_logo_7)
                                        .centerCrop()
                        )
                        .into(itemHolder.billRecordItem.iconIv);
                // Withdrawals show the same formatted businessAmount as deposits, with a minus
                // sign in front.
                EventPoster.setPrefixedText("-", CommonUtils.formatAmount(billRecord.businessAmount), itemHolder.billRecordItem.tradeAmountTv);
            } else if ("97".equals(billRecord.transType)) {
                // Auto-withdraw ("97") loads the bank logo and shows the minus sign exactly as
                // "02" does.
                itemHolder.billRecordItem.titleTv.setText(StringRes2.ci_record_list_auto_withdraw);
                Glide.with(mContext)
                        .load(billRecord.bankUrl)
                        .apply(
                                new ImageRequestOptions()
                                        .placeholder(DrawableIds.cv_jalrevo_logo_7)
                                        .centerCrop()
                        )
                        .into(itemHolder.billRecordItem.iconIv);
                EventPoster.setPrefixedText("-", CommonUtils.formatAmount(billRecord.businessAmount), itemHolder.billRecordItem.tradeAmountTv);
            }
            //处理金额字体颜色
            switch (billRecord.orderStatus) {
                // Statuses 1 and 2 use the primary text color, status 3 depends on the
                // adapter-level transType, and 4, 7 and every other value get grey #95a1a8.
                case 1:
                case 2:
                    itemHolder.billRecordItem.tradeAmountTv.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorTextPrimary));
                    break;
                case 3:
                    // This reads the adapter's transType field, not billRecord.transType, so every
                    // status-3 row in the list gets the same color.
                    if ("01".equals(transType)) {
                        itemHolder.billRecordItem.tradeAmountTv.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorPrimary));
                    } else {
                        itemHolder.billRecordItem.tradeAmountTv.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorTextPrimary));
                    }
                    break;
                case 4:
                    itemHolder.billRecordItem.tradeAmountTv.setTextColor(Color.parseColor("#95a1a8"));
                    break;
                case 7:
                    itemHolder.billRecordItem.tradeAmountTv.setTextColor(Color.parseColor("#95a1a8"));
                    break;
                default:
                    itemHolder.billRecordItem.tradeAmountTv.setTextColor(Color.parseColor("#95a1a8"));
                    break;
            }
            //处理状态以及字体颜色
            switch (billRecord.orderStatus) {
                // Statuses 1 and 2 both show the pending label in the warning color.
                case 1:
                case 2:
                    itemHolder.billRecordItem.tradeStateTv.setTextColor(ContextCompat.getColor(mContext, ColorRes2.ppColorWarning));
                    itemHolder.billRecordItem.tradeStateTv.setText(StringRes2.ci_record_status_pending);
                    break;
                case 3:
                    // Status 3 clears the label without setting a color; with empty text the
                    // leftover color has no visible effect.
                    itemHolder.billRecordItem.tradeStateTv.setText("");
                    break;
                case 4:
                    itemHolder.billRecordItem.tradeStateTv.setTextColor(Color.parseColor("#95a1a8"));
                    itemHolder.billRecordItem.tradeStateTv.setText(StringRes2.ci_record_status_failed);
                    break;
                case 7:
                    itemHolder.billRecordItem.tradeStateTv.setTextColor(Color.parseColor("#95a1a8"));
                    itemHolder.billRecordItem.tradeStateTv.setText(StringRes2.ci_record_status_closed);
                    break;
                // Unknown statuses get an empty label but still have the grey color set.
                default:
                    itemHolder.billRecordItem.tradeStateTv.setTextColor(Color.parseColor("#95a1a8"));
                    itemHolder.billRecordItem.tradeStateTv.setText("");
                    break;
            }
        }
    }

    /**
     * Row holder whose billRecordItem is assigned right after construction in onCreateViewHolder,
     * before any bind reads it.
     */
    public class ItemHolder extends BaseRecyclerViewAdapter<OrderList.OrderData>.BaseRecyclerViewHolder {
        public ModelBillRecordItem billRecordItem;

        public ItemHolder(BaseRecyclerViewAdapter adapter, View view) {
            // This qualified superclass call makes the given adapter the enclosing instance of the
            // inner BaseRecyclerViewHolder.
            adapter.super(view);
        }
    }

}

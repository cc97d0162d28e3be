/*
 * Binds pending money items into swipeable RecyclerView rows. Each row's order type picks one of
 * three layouts: "1" is a voucher to collect, "2" is a request to pay and "3" is a lucky money.
 * Callers fill items and assign listener and countdownListener. onBindViewHolder passes
 * countdownListener to each row's CountdownView and sends button clicks to the matching
 * VoucherListener method. Every position shares header id 0 and an empty header view, so the
 * sticky header shows nothing. After each row is filled, the swipe item manager binds it so swipe
 * state follows the position.
 */
package com.galviza.jalrevo.send_money.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.bean.rsp.VoucherAndLuckyMoneyListRsp;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.countdown.CountDownTimerHolder;
import com.galviza.jalrevo.custom_view.countdown.CountdownView;

import java.util.ArrayList;
import java.util.List;

import app.resources9.ResourceIds;
import dateutils.DateUtil;
import com.galviza.jalrevo.core.util.ImageLoader;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

public class VoucherAndLuckyMoneyListAdapter extends RecyclerSwipeAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Rows in display order. Callers change this list directly, and no method here notifies the
     * RecyclerView, so callers must call the notify methods after each change.
     */
    public List<VoucherAndLuckyMoneyListRsp.DataBean> items;

    /**
     * Read when a button is clicked, not at bind time, so it can be set or replaced after rows are
     * bound; while it is null, clicks do nothing.
     */
    public VoucherListener listener;

    /**
     * Starts with an empty list, so getItemCount is 0 until a caller adds items.
     */
    public VoucherAndLuckyMoneyListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public long getHeaderId(int i) {
        // The same id for every position makes the sticky-headers library treat the whole list as
        // one section with a single header.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // A bare View with no layout, so the header has no content.
        return new VoucherHeaderViewHolder(new View(context));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VoucherHeaderViewHolder holder = (VoucherHeaderViewHolder) viewHolder;

        VoucherAndLuckyMoneyListRsp.DataBean voucher = items.get(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself; passing the parent still
        // applies the item layout's layout params.
        View v = LayoutInflater.from(context).inflate(LayoutIds.sm_voucher_and_luckymoney_list_item_layout,
                parent, false);
        return new VoucherListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoucherListViewHolder myHolder = (VoucherListViewHolder) holder;

        VoucherAndLuckyMoneyListRsp.DataBean voucher = items.get(position);

        // Order type is compared as a string. Values other than "1", "2" and "3" enter no branch,
        // and only the swipe binding at the end runs.
        if ("1".equals(voucher.getOrderType())){
            // Set on every bind because a recycled holder keeps the value from its last row, which
            // may have been a lucky money row with swipe off.
            myHolder.swipeLayout.setSwipeEnabled(true);
            ImageLoader.loadImage(myHolder.photo, voucher.getSenderHeadImage());
            // Text size is set each time because a recycled holder may still carry the 15dip used
            // by lucky money rows.
            myHolder.amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30f);
            myHolder.amount.setText(AmountFormatUtils.formatAmountWithSize(voucher.getAmount(),15));
            // With no remark only the nickname shows; otherwise the remark string resource formats
            // the nickname and remark together.
            if (TextUtils.isEmpty(voucher.getSenderRemark())){
                myHolder.nicknameOrRemark.setText(voucher.getSenderNickname());
            }else {
                myHolder.nicknameOrRemark.setText(context.getString(StringIds.sm_bill_detail_remark,
                        voucher.getSenderNickname(), voucher.getSenderRemark()));
            }
            myHolder.operation.setText(StringIds.sm_voucher_collect);

            // Remaining time comes from expireTime through DateUtil. The view also gets the order
            // number and whatever countdownListener holds at this bind.
            myHolder.countdownTime.setCountdownTime(DateUtil.getCountdownTime(voucher.getExpireTime()), voucher.getOrderNo(), countdownListener);
            // Each click handler captures this row's voucher and replaces the holder's previous
            // handler, so a recycled row acts on its current item.
            myHolder.reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.rejectCollect(voucher);
                    }
                }
            });

            myHolder.operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.collect(voucher);
                    }
                }
            });
        }else if ("2".equals(voucher.getOrderType())){
            myHolder.swipeLayout.setSwipeEnabled(true);
            // Payment requests show the receiver side through public fields rather than the sender
            // getters used for type "1".
            ImageLoader.loadImage(myHolder.photo, voucher.recevierImage);
            myHolder.amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30f);
            myHolder.amount.setText(AmountFormatUtils.formatAmountWithSize(voucher.getAmount(),15));
            if (TextUtils.isEmpty(voucher.recevierRemark)) {
                myHolder.nicknameOrRemark.setText(voucher.recevierNickName);
            } else {
                myHolder.nicknameOrRemark.setText(context.getString(StringIds.sm_bill_detail_remark,
                        voucher.recevierNickName, voucher.recevierRemark));
            }
            myHolder.operation.setText(StringIds.sm_request_money_pay);

            myHolder.countdownTime.setCountdownTime(DateUtil.getCountdownTime(voucher.getExpireTime()), voucher.getOrderNo(), countdownListener);
            myHolder.reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.rejectPay(voucher);
                    }
                }
            });
            myHolder.operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.pay(voucher);
                    }
                }
            });
        }else if ("3".equals(voucher.getOrderType())){
            // Lucky money rows cannot swipe, and this branch sets no reject handler.
            myHolder.swipeLayout.setSwipeEnabled(false);
            ImageLoader.loadImage(myHolder.photo, voucher.getSenderHeadImage());
            // The amount view shows a fixed lucky money label at 15dip instead of a formatted
            // number.
            myHolder.amount.setText(ResourceIds.core_lucky_money);
            myHolder.amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f);
            myHolder.nicknameOrRemark.setText(voucher.getSenderNickname() + " sent you a Lucky Money");
            myHolder.operation.setText("Open");
            myHolder.countdownTime.setCountdownTime(DateUtil.getCountdownTime(voucher.getExpireTime()), voucher.getOrderNo(), countdownListener);

            myHolder.operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.openLuckyMoney(voucher);
                    }
                }
            });
        }
        // Registers the row with the swipe item manager of RecyclerSwipeAdapter. The manager finds
        // the SwipeLayout by the id from getSwipeLayoutResourceId and keeps each position's open
        // or closed state.
        mItemManger.bind(myHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // All rows share one layout, so one id serves every position; it must match the
        // SwipeLayout looked up in VoucherListViewHolder.
        return ViewIds.voucher_swipe;
    }

    public class VoucherHeaderViewHolder extends RecyclerView.ViewHolder {

        public VoucherHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets values.
     */
    public class VoucherListViewHolder extends RecyclerView.ViewHolder {

        public SwipeLayout swipeLayout;
        public ImageView photo;
        public TextView amount;
        public TextView nicknameOrRemark;
        public TextView operation;
        public CountdownView countdownTime;
        public TextView reject;

        public VoucherListViewHolder(View itemView) {
            super(itemView);

            this.photo = (ImageView) itemView.findViewById(ViewIds.voucher_photo);
            this.amount = (TextView) itemView.findViewById(ViewIds.voucher_amount);
            this.nicknameOrRemark = (TextView) itemView.findViewById(ViewIds.voucher_nickname_or_remark);
            this.operation = (TextView) itemView.findViewById(ViewIds.voucher_operation);
            this.countdownTime = (CountdownView) itemView.findViewById(ViewIds.voucher_countdown_time);
            this.reject = (TextView) itemView.findViewById(ViewIds.voucher_reject);
            this.swipeLayout = (SwipeLayout) itemView.findViewById(ViewIds.voucher_swipe);
        }
    }

    //领取礼品卡、代收款接口
    public interface VoucherListener {

        /**
         * Called from the operation button of an order type "1" row.
         */
        void collect(VoucherAndLuckyMoneyListRsp.DataBean voucher);

        /**
         * Called from the reject button of an order type "1" row.
         */
        void rejectCollect(VoucherAndLuckyMoneyListRsp.DataBean voucher);

        /**
         * Called from the operation button of an order type "2" row.
         */
        void pay(VoucherAndLuckyMoneyListRsp.DataBean voucher);

        /**
         * Called from the reject button of an order type "2" row.
         */
        void rejectPay(VoucherAndLuckyMoneyListRsp.DataBean voucher);

        /**
         * Called from the operation button of an order type "3" row.
         */
        void openLuckyMoney(VoucherAndLuckyMoneyListRsp.DataBean voucher);

    }


    /**
     * Passed to each CountdownView at bind time. Assign it before rows bind, because a later
     * assignment reaches only rows bound after it.
     */
    public CountDownTimerHolder countdownListener;

}

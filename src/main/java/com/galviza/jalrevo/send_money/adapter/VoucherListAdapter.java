/*
 * Binds vouchers from a QueryVoucherResp into RecyclerView rows grouped under sticky headers by
 * business type. Type 5 rows are vouchers to collect and type 4 rows are money to pay. Each
 * position's header id is its business type, so the sticky-headers library starts a new header
 * wherever adjacent rows change type. onBindHeaderViewHolder picks the header title from the same
 * type. Callers fill items and set listener and countdownListener; each row passes
 * countdownListener to its CountdownView and sends its two button clicks to the VoucherListener
 * methods for its type.
 */
package com.galviza.jalrevo.send_money.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.countdown.CountDownTimerHolder;
import com.galviza.jalrevo.custom_view.countdown.CountdownView;
import com.galviza.jalrevo.send_money.bean.QueryVoucherResp;

import java.util.ArrayList;
import java.util.List;

import dateutils.DateUtil;
import com.galviza.jalrevo.core.util.ImageLoader;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

public class VoucherListAdapter extends RecyclerSwipeAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Rows in display order, changed directly by callers, who must notify the adapter themselves.
     * Keep rows of the same business type adjacent so each type gets one header.
     */
    public List<QueryVoucherResp.Voucher> items;

    /**
     * Read when a button is clicked, so it may be set after binding; while it is null, clicks do
     * nothing.
     */
    public VoucherListener listener;

    public VoucherListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public long getHeaderId(int i) {
        // Example: types [5, 5, 4, 5] give headers before positions 0, 2 and 3, because a header
        // starts wherever the id differs from the row above.
        return items.get(i).getBusinessType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(LayoutIds.sm_record_header_item_layout, viewGroup, false);
        return new VoucherHeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VoucherHeaderViewHolder holder = (VoucherHeaderViewHolder) viewHolder;

        QueryVoucherResp.Voucher voucher = items.get(i);

        // Only type 5 gets the voucher title; type 4 and any other type get the money-to-pay
        // title.
        holder.monthText.setText(voucher.getBusinessType() == 5 ?
                context.getString(StringIds.sm_voucher_header) : context.getString(StringIds.sm_money_to_pay_header));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(context).inflate(LayoutIds.sm_voucher_list_item_layout, parent, false);
        return new VoucherListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoucherListViewHolder myHolder = (VoucherListViewHolder) holder;

        QueryVoucherResp.Voucher voucher = items.get(position);

        // Business type is an int here. Type 5 shows the sender side and offers collect or reject.
        if (voucher.getBusinessType() == 5) {
            ImageLoader.loadImage(myHolder.photo, voucher.senderHeadImage);
            myHolder.amount.setText(AmountFormatUtils.formatAmount(voucher.amount));
            // With no remark only the nickname shows; otherwise the remark string resource formats
            // the nickname and remark together.
            if (TextUtils.isEmpty(voucher.senderRemark)) {
                myHolder.nicknameOrRemark.setText(voucher.senderNickname);
            } else {
                myHolder.nicknameOrRemark.setText(context.getString(StringIds.sm_bill_detail_remark,
                        voucher.senderNickname, voucher.senderRemark));
            }
            myHolder.operation.setText(StringIds.sm_voucher_collect);

            // Remaining time comes from expireTime through DateUtil. The order id and the current
            // countdownListener go to the view with it.
            myHolder.countdownTime.setCountdownTime(DateUtil.getCountdownTime(voucher.expireTime), voucher.orderId, countdownListener);
            // Each click handler captures this row's voucher and replaces the recycled holder's
            // old handler, so clicks act on the current item.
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
        } else if (voucher.getBusinessType() == 4) {
            // Type 4 shows the recipient side and offers pay or reject.
            ImageLoader.loadImage(myHolder.photo, voucher.recipientHeadImage);
            myHolder.amount.setText(AmountFormatUtils.formatAmount(voucher.amount));
            if (TextUtils.isEmpty(voucher.recipientRemark)) {
                myHolder.nicknameOrRemark.setText(voucher.recipientNickname);
            } else {
                myHolder.nicknameOrRemark.setText(context.getString(StringIds.sm_bill_detail_remark,
                        voucher.recipientNickname, voucher.recipientRemark));
            }
            myHolder.operation.setText(StringIds.sm_request_money_pay);

            myHolder.countdownTime.setCountdownTime(DateUtil.getCountdownTime(voucher.expireTime), voucher.orderId, countdownListener);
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
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // One swipe layout id serves every position because all rows inflate the same item layout.
        return ViewIds.voucher_swipe;
    }

    public class VoucherHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shows the section title chosen from the business type.
         */
        public TextView monthText;

        public VoucherHeaderViewHolder(View itemView) {
            super(itemView);
            this.monthText = (TextView) itemView.findViewById(ViewIds.record_header_month);
        }
    }

    /**
     * Finds the row's child views once at creation so each bind only sets values.
     */
    public class VoucherListViewHolder extends RecyclerView.ViewHolder {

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
        }
    }

    //领取礼品卡、代收款接口
    public interface VoucherListener {

        /**
         * Called from the operation button of a type 5 row.
         */
        void collect(QueryVoucherResp.Voucher voucher);

        /**
         * Called from the reject button of a type 5 row.
         */
        void rejectCollect(QueryVoucherResp.Voucher voucher);

        /**
         * Called from the operation button of a type 4 row.
         */
        void pay(QueryVoucherResp.Voucher voucher);

        /**
         * Called from the reject button of a type 4 row.
         */
        void rejectPay(QueryVoucherResp.Voucher voucher);

    }


    /**
     * Passed to each CountdownView when its row binds. Assign it before binding, since rows
     * already bound keep the value they received.
     */
    public CountDownTimerHolder countdownListener;

}

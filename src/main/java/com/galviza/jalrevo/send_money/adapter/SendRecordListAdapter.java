/*
 * Turns a list of money-transfer records into RecyclerView rows grouped under sticky month
 * headers. For each row, onBindViewHolder picks a direction, sent or received, and passes it to
 * bindRecord. In mode 3 the direction comes from comparing the record's sender id with the current
 * member id; otherwise the mode itself is the direction. bindRecord branches on business type and
 * then on order status to set the avatar, description, status label, colors and signed amount.
 * getHeaderId and onBindHeaderViewHolder both derive the year and month from the record's creation
 * time, so records from the same month report the same header id.
 */
package com.galviza.jalrevo.send_money.adapter;

import app.date.TransferDisplayUtils;

import app.update.LocationManager2;

import app.image.ImageRequestOptions;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;

import app.theme.ColorRes2;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.resources8.StringResources;
import app.resources8.ColorIds;

import java.util.Calendar;

/**
 * Rows are QueryRecordResp.Record items read through getItem. The StickyRecyclerHeadersAdapter
 * methods give each position a header id and a header view, both computed from that record's
 * creation time.
 */
public class SendRecordListAdapter extends BaseRecyclerViewAdapter<QueryRecordResp.Record> implements
        StickyRecyclerHeadersAdapter {

    // 1 = sent records, 2 = received records, 3 = both (split by the current member id)
    public int listMode;

    /**
     * listMode stays 0 here until the public field is assigned. It must be set to 1, 2 or 3 before
     * rows bind, because bindRecord writes nothing for any other direction.
     */
    public SendRecordListAdapter(Context context) {
        super(context);
    }

    /**
     * Fixes the list's direction up front. A value of 3 defers the decision to onBindViewHolder
     * for each record.
     */
    public SendRecordListAdapter(Context context, int listMode) {
        super(context);
        this.listMode = listMode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the parent's
        // layout params while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext)
                .inflate(LayoutIds.sm_record_list_item_layout, parent, false);
        // The holder is an inner class of the base adapter, so it is created with this adapter as
        // its enclosing instance.
        RecordListViewHolder recordListViewHolder = new RecordListViewHolder(this, view);
        // createView runs once per inflated row, not on every bind.
        recordListViewHolder.createView(view);
        return recordListViewHolder;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and always builds a
        // RecordListViewHolder.
        RecordListViewHolder holder = (RecordListViewHolder) baseHolder;
        QueryRecordResp.Record record = (QueryRecordResp.Record) getItem(position);
        // In mixed mode, a record whose sendMemberId equals the current member id, for example
        // both "A1", binds as sent (1). Every other record, including one whose sendMemberId is
        // null, binds as received (2).
        if (listMode == 3) {
            if (LocationManager2.getInstance().getMemberId().equals(record.sendMemberId)) {
                bindRecord(holder, record, 1);
            } else {
                bindRecord(holder, record, 2);
            }
        } else {
            bindRecord(holder, record, listMode);
        }
    }


    @Override
    public final long getHeaderId(int position) {
        // The header id depends only on the record at this position, so it must agree with the
        // year and month that onBindHeaderViewHolder displays.
        QueryRecordResp.Record item = (QueryRecordResp.Record) getItem(position);
        long timestamp = item.getCreateTime();
        // Year times 100 plus month gives one number per calendar month. Year y with month 11
        // gives y*100+11, and month 1 of the next year gives (y+1)*100+1, so they never collide as
        // long as the month number stays below 100.
        return CommonUtils.getYear(timestamp) * 100 + CommonUtils.getMonthNumber(timestamp);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Header holders come from their own layout, separate from the row layout built in
        // onCreateViewHolder.
        return new RecordHeaderViewHolder(this, LayoutInflater.from(mContext)
                .inflate(LayoutIds.sm_record_header_item_layout, parent, false));
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header positions map onto the same item list as the rows, so the header shows the month
        // of the record at this position.
        RecordHeaderViewHolder headerViewHolder = (RecordHeaderViewHolder) holder;
        QueryRecordResp.Record item = (QueryRecordResp.Record) getItem(position);
        long createTime = item.getCreateTime();
        int monthNumber = CommonUtils.getMonthNumber(createTime);
        int year = CommonUtils.getYear(createTime);

        // Months in the current year, per Calendar's default instance, show only the month name;
        // older or future months append a comma and the year with no space. getMonthName is passed
        // monthNumber - 1, so it takes a zero-based index while getMonthNumber yields one-based
        // months.
        headerViewHolder.setText(ViewIds.record_header_month,
                Calendar.getInstance().get(Calendar.YEAR) == year ?
                        CommonUtils.getMonthName(monthNumber - 1) :
                        CommonUtils.getMonthName(monthNumber - 1) + "," + year);
    }

    // listMode: 1 = record sent by the user, 2 = record received by the user
    public final void bindRecord(RecordListViewHolder baseHolder, QueryRecordResp.Record record, int listMode) {
        // The listMode parameter shadows the field. onBindViewHolder has already resolved mode 3,
        // so from it only 1 (sent) or 2 (received) arrive here.
        Context context = mContext;
        if (listMode == 1) {
            // Because holders are recycled, the amount color is reset at the start of each sent
            // row. The greyed-out branches below override it, and every branch sets the status
            // label's visibility so no state leaks from an earlier record.
            baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
            // Business types 7 and 8 share one layout: the recipient's avatar and a fixed revoke
            // caption instead of a counterparty name.
            if ((record.getBusinessType() == 7 ||
                    record.getBusinessType() == 8)) {
                CommonUtils.loadImageWithDefault(((ImageView) baseHolder.getView(ViewIds.record_photo)), record.recipientHeadImage, DrawableIds.cv_avatar_default);
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_bill_detail_revoke));
                // Status 18 shows the status text in the pending color, status 16 hides the label,
                // and any other status greys out both label and amount. All three show payAmount
                // as a negative amount.
                if (record.orderStatus == 18) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else if (record.orderStatus == 16) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                }
            } else if (record.getBusinessType() == 5) {
                CommonUtils.loadImageWithDefault(((ImageView) baseHolder.getView(ViewIds.record_photo)), record.recipientHeadImage, DrawableIds.cv_avatar_default);
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_send, TransferDisplayUtils.nameOrFallback(record.recipientFullName, record.recipientPhone)));
                if (record.orderStatus == 3) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else if (record.orderStatus == 5) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else if (record.orderStatus == 15) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                }
            } else if (record.getBusinessType() == 4) {
                CommonUtils.loadImageWithDefault(((ImageView) baseHolder.getView(ViewIds.record_photo)), record.recipientHeadImage, DrawableIds.cv_avatar_default);
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_send, TransferDisplayUtils.nameOrFallback(record.recipientFullName, record.recipientPhone)));
                if (record.orderStatus == 2) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.amount));
                } else if (record.orderStatus == 15) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else if (record.orderStatus == 5) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.amount));
                }
            } else if (record.getBusinessType() == 3) {
                // The avatar here comes from recipientBankUrl through a loader given no default
                // drawable, unlike the other branches.
                UiHelpers.loadImage((ImageView) baseHolder.getView(ViewIds.record_photo), record.recipientBankUrl);
                // When the joined first and last names are empty, the caption falls back to the
                // plain send string with no name argument.
                String recipientName = CommonUtils.joinWithSpaces(record.recipientFirstName, "", record.recipientLastName);
                if (TextUtils.isEmpty(recipientName)) {
                    baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_send));
                } else {
                    baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_send, recipientName));
                }
                // Statuses 3 and 5 both clear and hide the label. Of the rest, only 15 gets the
                // pending color and all others are greyed.
                if (record.orderStatus != 3 && record.orderStatus != 5) {
                    if (record.orderStatus == 15) {
                        baseHolder.setTextIsVisible(ViewIds.record_status, true);
                        baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                        baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                        baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                    } else {
                        baseHolder.setTextIsVisible(ViewIds.record_status, true);
                        baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                        baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                        baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                        baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                    }
                } else {
                    // The label text is cleared as well as hidden, so a recycled row carries no
                    // stale status string.
                    baseHolder.setText(ViewIds.record_status, "");
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                }
            } else {
                // This branch covers every business type not matched above. Type 6 loads the
                // recipient image with a wallet-icon drawable through request options, and all
                // others use the default avatar.
                ImageView headImageView = (ImageView) baseHolder.getView(ViewIds.record_photo);
                if (record.getBusinessType() == 6) {
                    CommonUtils.loadImageWithRequestOptions(headImageView, record.recipientHeadImage, ImageRequestOptions.fromResource(DrawableIds.cv_mobile_wallet_icon));
                } else {
                    CommonUtils.loadImageWithDefault(headImageView, record.recipientHeadImage, DrawableIds.cv_avatar_default);
                }
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_send, TransferDisplayUtils.nameOrFallback(record.recipientFullName, record.recipientPhone)));
                // Status 5 clears and hides the label, status 15 shows it in the pending color,
                // and any other status greys out label and amount.
                if (record.orderStatus == 5) {
                    baseHolder.setText(ViewIds.record_status, "");
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else if (record.orderStatus == 15) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatNegativeAmount(record.getPayAmount()));
                }
            }
            // The relative timestamp is set once after all sent branches, so every sent row shows
            // it whatever its business type.
            baseHolder.setText(ViewIds.record_time, CommonUtils.formatRelativeDateTime(record.getCreateTime()));
        } else if (listMode == 2) {
            // Received rows always show the sender's avatar and start the amount in the primary
            // color. Greyed branches later override that color, and amounts use the plus-prefixed
            // formatter.
            CommonUtils.loadImageWithDefault(((ImageView) baseHolder.getView(ViewIds.record_photo)), record.senderHeadImage, DrawableIds.cv_avatar_default);
            baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorPrimary));
            if ((record.getBusinessType() == 7 ||
                    record.getBusinessType() == 8)) {
                // Types 7 and 8 show a fixed refund caption. Statuses 18, 16 and other values map
                // to pending, hidden and greyed, as in the sent branch, but the amount shown is
                // recipientAmount.
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_bill_detail_refund));
                if (record.orderStatus == 18) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                } else if (record.orderStatus == 16) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                }
            } else if (record.getBusinessType() == 5) {
                // For received type 5, the caption names the sender by nickname with phone as the
                // alternative. Status 3 is pending, status 5 is hidden, and the rest are greyed.
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_receive, TransferDisplayUtils.nameOrFallback(record.senderNickname, record.senderPhone)));
                if (record.orderStatus == 3) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                } else if (record.orderStatus == 5) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                }
            } else if (record.getBusinessType() == 4) {
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_receive, TransferDisplayUtils.nameOrFallback(record.senderNickname, record.senderPhone)));
                // For received type 4, statuses 2 and the fallback show record.amount, while
                // status 5 shows recipientAmount. Only status 2 is colored as pending.
                if (record.orderStatus == 2) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorIds.sm_pending_color));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.amount));
                } else if (record.orderStatus == 5) {
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.amount));
                }
            } else {
                // Remaining received types treat only status 5 specially. Status 15 has no pending
                // case here and falls into the greyed branch.
                baseHolder.setText(ViewIds.record_info, context.getString(StringResources.sm_record_list_receive, TransferDisplayUtils.nameOrFallback(record.senderNickname, record.senderPhone)));
                if (record.orderStatus == 5) {
                    baseHolder.setText(ViewIds.record_status, "");
                    baseHolder.setTextIsVisible(ViewIds.record_status, false);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                } else {
                    baseHolder.setTextIsVisible(ViewIds.record_status, true);
                    baseHolder.setTextColor(ViewIds.record_amount, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setTextColor(ViewIds.record_status, ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
                    baseHolder.setText(ViewIds.record_status, record.orderStatusDesc);
                    baseHolder.setText(ViewIds.record_amount, CommonUtils.formatAmountWithPlus(record.recipientAmount));
                }
            }
            // Like the sent branch, the relative time is written after the type-specific work for
            // every received row.
            baseHolder.setText(ViewIds.record_time, CommonUtils.formatRelativeDateTime(record.getCreateTime()));
        }
    }

    /**
     * The row holder adds nothing to the base holder. Its distinct type is what the cast in
     * onBindViewHolder relies on.
     */
    public class RecordListViewHolder extends BaseRecyclerViewHolder {

        public RecordListViewHolder(BaseRecyclerViewAdapter adapter, View view) {
            // The qualified super call supplies the passed adapter as the enclosing instance that
            // the inner base holder class requires.
            adapter.super(view);
        }
    }

    /**
     * The header holder is a separate type so onBindHeaderViewHolder can cast it, and so rows and
     * headers are never confused.
     */
    public class RecordHeaderViewHolder extends BaseRecyclerViewHolder {

        public RecordHeaderViewHolder(BaseRecyclerViewAdapter adapter, View view) {
            adapter.super(view);
        }
    }
}

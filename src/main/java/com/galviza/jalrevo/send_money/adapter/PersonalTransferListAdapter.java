/*
 * Shows personal transfer records as a list with two row layouts, grouped under sticky month
 * headers. getHeaderId turns each record's createTime into a year-and-month key, and
 * onBindHeaderViewHolder writes the month label for that group. getItemViewType picks the right or
 * left layout from roleType, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * then fills text and icons and chooses which action buttons to show from businessType and
 * orderStatus. Taps go to the public listener field, which is read at click time and may be null.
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

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.DateUtils;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferResp;
import app.resources7.DrawableIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources7.ViewIds;
import app.util.CommonUtils;

/**
 * 个人资金记录适配器
 */
public class PersonalTransferListAdapter extends BaseRecyclerViewAdapter<QueryPersonalTransferResp.PersonalTransferBean> implements StickyRecyclerHeadersAdapter {

    /**
     * View type codes: a roleType of exactly "right" gives RIGHT_ITEM; any other value, including
     * null, gives LEFT_ITEM.
     */
    private static final int RIGHT_ITEM = 0;
    private static final int LEFT_ITEM = 1;

    /**
     * Set directly by the owner of the adapter. Each click handler reads it only when the tap
     * happens, so it can be assigned after rows are bound; while it is null, taps do nothing.
     */
    public OperationListener listener;

    /**
     * Each callback gets the item and the position that was captured when the row was last bound.
     * onItemClick and onAvatarClick are wired on both row layouts; the other callbacks are wired
     * only for the specific businessType and orderStatus pairs described below.
     */
    public interface OperationListener {

        /**
         * Wired on right rows with businessType 5 and orderStatus 3.
         */
        void cancelVoucher(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        /**
         * Wired on right rows whose businessType is neither 4 nor 5, when orderStatus is 5.
         */
        void shareSend(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        /**
         * Wired on left rows with businessType 4 and orderStatus 2, together with decline.
         */
        void pay(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        /**
         * Wired on right rows with businessType 4 and orderStatus 2, together with cancelRequest.
         */
        void shareRequest(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        /**
         * Wired on left rows with businessType 5 and orderStatus 3.
         */
        void receive(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        void cancelRequest(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        /**
         * Shares its condition with pay: left row, businessType 4, orderStatus 2.
         */
        void decline(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        /**
         * Wired on left rows whose businessType is neither 4 nor 5, when orderStatus is 5; the
         * button is disabled when the item's heart flag is already true.
         */
        void like(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        void onAvatarClick(int position, QueryPersonalTransferResp.PersonalTransferBean item);

        void onItemClick(int position, QueryPersonalTransferResp.PersonalTransferBean item);
    }



    public PersonalTransferListAdapter(Context context) {
        super(context);
    }
    /**
     * Records with the same year and month get the same id, and adjacent rows with equal ids share
     * one sticky header. The list therefore needs to be ordered by time for each month to get a
     * single header. Example: year 2024 and month 3 give 2024*100+3 = 202403. Keys stay distinct
     * as long as the month value is below 100.
     */
    @Override
    public long getHeaderId(int position) {
        QueryPersonalTransferResp.PersonalTransferBean bean = (QueryPersonalTransferResp.PersonalTransferBean) getItem(position);
        return DateUtils.getYear(bean.createTime)*100+DateUtils.getMonth(bean.createTime);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every group uses the same header layout. The label is written later in
        // onBindHeaderViewHolder, not here.
        return new RecordHeaderViewHolder(LayoutInflater.from(context).inflate(LayoutIds.sm_record_header_item_layout, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHeaderViewHolder headerHolder = (RecordHeaderViewHolder) holder;
        QueryPersonalTransferResp.PersonalTransferBean bean = (QueryPersonalTransferResp.PersonalTransferBean) getItem(position);
        // The label comes from the record at the given position. Every record in the group has the
        // same year and month, so any of them yields the same text.
        headerHolder.setText(ViewIds.record_header_month, PayStringUtils.formatMonthYear(DateUtils.getMonth(bean.createTime), DateUtils.getYear(bean.createTime)));
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder calls this again to choose its cast, so the answer must depend only on
        // the item. The holder that onCreateViewHolder built for this type has to match that cast.
        QueryPersonalTransferResp.PersonalTransferBean personalTransferBean = (QueryPersonalTransferResp.PersonalTransferBean) getItem(position);
        if ("right".equals(personalTransferBean.roleType)) {
            return RIGHT_ITEM;
        } else {
            return LEFT_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RIGHT_ITEM) {
            return new PersonalTransferRightHolder(LayoutInflater.from(context).inflate(LayoutIds.sm_personal_transfer_right_item_layout, parent, false));
        } else {
            return new PersonalTransferLeftHolder(LayoutInflater.from(context).inflate(LayoutIds.sm_personal_transfer_left_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are recycled between records. Each businessType branch below therefore sets the
        // visibility of every action button in its holder, so a button shown for an earlier record
        // cannot stay visible on this one.
        if (getItemViewType(position) == RIGHT_ITEM) {
            PersonalTransferRightHolder rightHolder = (PersonalTransferRightHolder) holder;
            // The font is set on every bind, not once per holder. The path is resolved as an app
            // asset.
            CommonUtils.setFont(rightHolder.amountView, "fonts/JalreVoNum-Bold.ttf");
            QueryPersonalTransferResp.PersonalTransferBean item = (QueryPersonalTransferResp.PersonalTransferBean) getItem(position);
            // The lambda captures this bind's position and item, so the callback reports the row
            // as it was when last bound.
            rightHolder.contentView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            });
            ImageLoader.loadImage(rightHolder.avatarView, item.targetHeadPortrait);
            rightHolder.avatarView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAvatarClick(position, item);
                }
            });

            // TextUtils.isEmpty treats null and "" alike and hides the note. The else branch must
            // set VISIBLE again, because a recycled row may have been hidden for an earlier
            // record.
            if (TextUtils.isEmpty(item.remark)) {
                rightHolder.noteView.setVisibility(View.GONE);
            } else {
                rightHolder.noteView.setVisibility(View.VISIBLE);
                rightHolder.noteView.setText(item.remark);
            }
            // 4: request money
            if (item.businessType == 4) {
                // Request rows share the title, amount, status text and time. Only status 2 offers
                // actions, in this case cancelRequest and shareRequest.
                rightHolder.titleView.setText(StringIds.sm_securely_request);
                rightHolder.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
                rightHolder.statusDescView.setText(item.orderStatusDesc);
                rightHolder.timeView.setText(DateUtils.formatTime(item.createTime));
                // Status 5 gives a green icon and no action buttons.
                if (item.orderStatus == 5) {
                    rightHolder.cancelButton.setVisibility(View.GONE);
                    rightHolder.shareButton.setVisibility(View.GONE);
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_green_small_icon);
                } else if (item.orderStatus == 2) {
                    // Status 2 gives a yellow icon and both buttons. Listeners are attached only
                    // here, so hidden buttons never get fresh handlers.
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    rightHolder.cancelButton.setVisibility(View.VISIBLE);
                    rightHolder.cancelButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.cancelRequest(position, item);
                        }
                    });

                    rightHolder.shareButton.setVisibility(View.VISIBLE);
                    rightHolder.shareButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.shareRequest(position, item);
                        }
                    });
                } else if (item.orderStatus == 15) {
                    // Status 15 also gives a yellow icon, like status 2, but with no actions.
                    rightHolder.cancelButton.setVisibility(View.GONE);
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    rightHolder.shareButton.setVisibility(View.GONE);
                } else {
                    // Any status other than 5, 2 or 15 falls here: red icon and no buttons.
                    rightHolder.cancelButton.setVisibility(View.GONE);
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_red_small_icon);
                    rightHolder.shareButton.setVisibility(View.GONE);
                }
            // 5: voucher send money
            } else if (item.businessType == 5) {
                // Share is never offered on voucher rows, so it is hidden before the status check.
                // Cancel is decided by status.
                rightHolder.shareButton.setVisibility(View.GONE);
                rightHolder.titleView.setText(StringIds.sm_securely_sent);
                rightHolder.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
                rightHolder.statusDescView.setText(item.orderStatusDesc);
                rightHolder.timeView.setText(DateUtils.formatTime(item.createTime));
                if (item.orderStatus == 5) {
                    rightHolder.cancelButton.setVisibility(View.GONE);
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_green_small_icon);
                } else if (item.orderStatus == 3) {
                    // For vouchers, status 3 is the actionable state, not status 2 as for
                    // requests. A voucher row with status 2 falls through to the red branch.
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    rightHolder.cancelButton.setVisibility(View.VISIBLE);
                    rightHolder.cancelButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.cancelVoucher(position, item);
                        }
                    });
                } else if (item.orderStatus == 15) {
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    rightHolder.cancelButton.setVisibility(View.GONE);
                } else {
                    rightHolder.cancelButton.setVisibility(View.GONE);
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_red_small_icon);
                }
            } else {
                // Every businessType other than 4 or 5 reaches this branch and shows the "sent"
                // title. Cancel is always hidden, and share is offered only at status 5.
                rightHolder.cancelButton.setVisibility(View.GONE);
                rightHolder.titleView.setText(StringIds.sm_securely_sent);
                rightHolder.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
                rightHolder.statusDescView.setText(item.orderStatusDesc);
                rightHolder.timeView.setText(DateUtils.formatTime(item.createTime));
                if (item.orderStatus == 5) {
                    // Example: businessType 1 with orderStatus 5 gives a green icon and a visible
                    // share button that calls shareSend. The same record with orderStatus 15 shows
                    // yellow with no button.
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_green_small_icon);
                    rightHolder.shareButton.setVisibility(View.VISIBLE);
                    rightHolder.shareButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.shareSend(position, item);
                        }
                    });
                } else if (item.orderStatus == 15) {
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    rightHolder.shareButton.setVisibility(View.GONE);
                } else {
                    rightHolder.statusIcon.setImageResource(DrawableIds.sm_red_small_icon);
                    rightHolder.shareButton.setVisibility(View.GONE);
                }
            }
        } else if (getItemViewType(position) == LEFT_ITEM) {
            PersonalTransferLeftHolder leftHolder = (PersonalTransferLeftHolder) holder;
            // The left layout mirrors the right one: font, whole-row click, avatar and note are
            // handled the same way before the businessType branches.
            CommonUtils.setFont(leftHolder.amountView, "fonts/JalreVoNum-Bold.ttf");
            QueryPersonalTransferResp.PersonalTransferBean item = (QueryPersonalTransferResp.PersonalTransferBean) getItem(position);
            leftHolder.contentView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            });
            ImageLoader.loadImage(leftHolder.avatarView, item.targetHeadPortrait);
            leftHolder.avatarView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAvatarClick(position, item);
                }
            });
            // Same null-or-empty rule as the right row: the note is hidden when empty and shown
            // again otherwise.
            if (TextUtils.isEmpty(item.remark)) {
                leftHolder.noteView.setVisibility(View.GONE);
            } else {
                leftHolder.noteView.setVisibility(View.VISIBLE);
                leftHolder.noteView.setText(item.remark);
            }
            // 4: request money
            if (item.businessType == 4) {
                // Receive and like never appear on request rows. Pay and decline are decided by
                // orderStatus below.
                leftHolder.receiveButton.setVisibility(View.GONE);
                leftHolder.likeButton.setVisibility(View.GONE);
                ImageLoader.loadImage(leftHolder.avatarView, item.targetHeadPortrait);
                leftHolder.titleView.setText(StringIds.sm_securely_request);
                leftHolder.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
                leftHolder.statusDescView.setText(item.orderStatusDesc);
                leftHolder.timeView.setText(DateUtils.formatTime(item.createTime));
                // Status 5 hides both pay and decline and shows a green icon.
                if (item.orderStatus == 5) {
                    leftHolder.payButton.setVisibility(View.GONE);
                    leftHolder.declineButton.setVisibility(View.GONE);
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_green_small_icon);
                } else if (item.orderStatus == 2) {
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    // Status 2 is the only state where the incoming request can be paid or
                    // declined. Both buttons get listeners together.
                    leftHolder.payButton.setVisibility(View.VISIBLE);
                    leftHolder.declineButton.setVisibility(View.VISIBLE);
                    leftHolder.payButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.pay(position, item);
                        }
                    });
                    leftHolder.declineButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.decline(position, item);
                        }
                    });
                } else if (item.orderStatus == 15) {
                    // Status 15 gives a yellow icon without buttons. Any other status gives a red
                    // icon without buttons.
                    leftHolder.payButton.setVisibility(View.GONE);
                    leftHolder.declineButton.setVisibility(View.GONE);
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                } else {
                    leftHolder.payButton.setVisibility(View.GONE);
                    leftHolder.declineButton.setVisibility(View.GONE);
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_red_small_icon);
                }
            // 5: voucher send money
            } else if (item.businessType == 5) {
                // On voucher rows only the receive button can appear, so pay, decline and like are
                // hidden up front.
                leftHolder.payButton.setVisibility(View.GONE);
                leftHolder.declineButton.setVisibility(View.GONE);
                leftHolder.likeButton.setVisibility(View.GONE);
                ImageLoader.loadImage(leftHolder.avatarView, item.targetHeadPortrait);
                leftHolder.titleView.setText(StringIds.sm_securely_sent);
                leftHolder.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
                leftHolder.statusDescView.setText(item.orderStatusDesc);
                leftHolder.timeView.setText(DateUtils.formatTime(item.createTime));
                if (item.orderStatus == 5) {
                    leftHolder.receiveButton.setVisibility(View.GONE);
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_green_small_icon);
                } else if (item.orderStatus == 3) {
                    // Status 3 is the state where receive is offered. Every other status hides it,
                    // and only 5 and 15 change the icon from red.
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    leftHolder.receiveButton.setVisibility(View.VISIBLE);
                    leftHolder.receiveButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.receive(position, item);
                        }
                    });
                } else if (item.orderStatus == 15) {
                    leftHolder.receiveButton.setVisibility(View.GONE);
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                } else {
                    leftHolder.receiveButton.setVisibility(View.GONE);
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_red_small_icon);
                }
            } else {
                // Every other businessType can show only the like button. The other three action
                // buttons are hidden first.
                leftHolder.payButton.setVisibility(View.GONE);
                leftHolder.declineButton.setVisibility(View.GONE);
                leftHolder.receiveButton.setVisibility(View.GONE);
                leftHolder.titleView.setText(StringIds.sm_securely_sent);
                leftHolder.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
                leftHolder.statusDescView.setText(item.orderStatusDesc);
                leftHolder.timeView.setText(DateUtils.formatTime(item.createTime));
                // Enabled state follows the heart flag on every bind. Example: heart true leaves
                // the button visible at status 5 but disabled; heart false lets a tap call like.
                leftHolder.likeButton.setEnabled(!item.heart);
                // Only status 5 shows the like button. Status 15 gives yellow and any other status
                // red, both with the button hidden.
                if (item.orderStatus == 5) {
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_green_small_icon);
                    leftHolder.likeButton.setVisibility(View.VISIBLE);
                    leftHolder.likeButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.like(position, item);
                        }
                    });
                } else if (item.orderStatus == 15) {
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_yellow_small_icon);
                    leftHolder.likeButton.setVisibility(View.GONE);
                } else {
                    leftHolder.statusIcon.setImageResource(DrawableIds.sm_red_small_icon);
                    leftHolder.likeButton.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Holds no fields of its own. The month text is written through the base holder's setText
     * using the record_header_month view id.
     */
    public class RecordHeaderViewHolder extends BaseRecyclerViewHolder {

        public RecordHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are looked up once, when the holder is created, and then reused for every record bound
     * to it. Cancel and share are the only action buttons this layout has.
     */
    public class PersonalTransferRightHolder extends BaseRecyclerViewHolder {
        public View contentView;
        public TextView titleView;
        public TextView amountView;
        public TextView statusDescView;
        public TextView timeView;
        public ImageView statusIcon, avatarView;
        public TextView cancelButton,shareButton,noteView,readStatusView;

        public PersonalTransferRightHolder(View itemView) {
            super(itemView);
            contentView = getView(ViewIds.content);
            titleView = (TextView) getView(ViewIds.text1);
            amountView = (TextView) getView(ViewIds.text2);
            statusDescView = (TextView) getView(ViewIds.text3);
            timeView = (TextView) getView(ViewIds.text4);
            statusIcon = (ImageView) getView(ViewIds.iv1);
            // iv2 is looked up but not kept
            ImageView secondIconView = (ImageView) getView(ViewIds.iv2);
            avatarView = (ImageView) getView(ViewIds.iv3);
            cancelButton = (TextView) getView(ViewIds.cancelBtn);
            shareButton = (TextView) getView(ViewIds.shareBtn);
            noteView = (TextView) getView(ViewIds.tv_note);
            readStatusView = (TextView) getView(ViewIds.tv_read_status);
        }
    }

    /**
     * Pay, decline, receive and like are the action buttons of the left layout. Which of them is
     * visible is decided in onBindViewHolder.
     */
    public class PersonalTransferLeftHolder extends BaseRecyclerViewHolder {
        public View contentView;
        public TextView titleView;
        public TextView amountView;
        public TextView statusDescView;
        public TextView timeView;
        public ImageView statusIcon, avatarView;
        public TextView payButton;
        public TextView declineButton;
        public TextView receiveButton;
        public TextView likeButton;
        public TextView noteView;

        public PersonalTransferLeftHolder(View itemView) {
            super(itemView);
            contentView = getView(ViewIds.content);
            titleView = (TextView) getView(ViewIds.text1);
            amountView = (TextView) getView(ViewIds.text2);
            statusDescView = (TextView) getView(ViewIds.text3);
            timeView = (TextView) getView(ViewIds.text4);
            statusIcon = (ImageView) getView(ViewIds.iv1);
            // iv2 is looked up but not kept
            ImageView secondIconView = (ImageView) getView(ViewIds.iv2);
            avatarView = (ImageView) getView(ViewIds.iv3);
            payButton = (TextView) getView(ViewIds.payBtn);
            declineButton = (TextView) getView(ViewIds.declineBtn);
            receiveButton = (TextView) getView(ViewIds.receiveBtn);
            likeButton = (TextView) getView(ViewIds.likeBtn);
            noteView = (TextView) getView(ViewIds.tv_note);
        }
    }
}

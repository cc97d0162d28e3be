/*
 * Shows a history of personal transfers, placing each record in one of two layouts by item type: 0
 * is the right-hand layout and 1 the left-hand one. Each bind fills in the avatar, the optional
 * note, the amount, the status text and the time, and picks a status icon. It then hides the
 * action buttons belonging to the row's type and reveals some only for specific businessType and
 * orderStatus pairs. Because holders are recycled, this hide-then-reveal order stops a previous
 * row's buttons from showing. Clicks on the avatar and the action buttons reach the host through
 * child-click listeners.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferResp
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources8.ViewIds

class PersonalTransferListNewAdapter
    : BaseMultiItemQuickAdapter<QueryPersonalTransferResp.PersonalTransferBean, BaseViewHolder>(null) {
    init {
        addItemType(0, LayoutIds.sm_personal_transfer_right_item_layout)
        addItemType(1, LayoutIds.sm_personal_transfer_left_item_layout)
        addChildClickViewIds(
            ViewIds.iv3,
            ViewIds.payBtn,
            ViewIds.receiveBtn,
            ViewIds.declineBtn,
            ViewIds.cancelBtn,
            ViewIds.likeBtn,
            ViewIds.shareBtn
        )
    }

    override fun convert(viewHolder: BaseViewHolder, record: QueryPersonalTransferResp.PersonalTransferBean) {
        ImageLoader.loadImage(viewHolder.getView(ViewIds.iv3), record.targetHeadPortrait)
        // A null or empty remark hides the note, so a recycled row does not keep an old one.
        if (TextUtils.isEmpty(record.remark)) {
            viewHolder.setGone(ViewIds.tv_note, true)
        } else {
            viewHolder.setGone(ViewIds.tv_note, false).setText(ViewIds.tv_note, record.remark)
        }

        viewHolder.setText(ViewIds.text2, AmountFormatUtils.format(record.amount))
            .setText(ViewIds.text3, record.orderStatusDesc)
            .setText(ViewIds.text4, DateUtils.format(record.createTime))

        // Sets the default icon: status 5 is green; 15, 2 and 3 are yellow; anything else is red.
        // The business-type branches below may set it again.
        when (record.orderStatus) {
            5 ->
                viewHolder.setImageResource(ViewIds.iv1, DrawableIds.sm_green_small_icon)
            15 ->
                viewHolder.setImageResource(ViewIds.iv1, DrawableIds.sm_yellow_small_icon)
            2, 3 ->
                viewHolder.setImageResource(ViewIds.iv1, DrawableIds.sm_yellow_small_icon)
            else -> viewHolder.setImageResource(
                ViewIds.iv1,
                DrawableIds.sm_red_small_icon
            )
        }
        // Type 0 rows hide only cancel and share, and type 1 rows hide only pay, decline, receive
        // and like.
        when (viewHolder.itemViewType) {
            0 -> viewHolder.setGone(ViewIds.cancelBtn, true)
                .setGone(ViewIds.shareBtn, true)
            1 -> {
                viewHolder.setGone(ViewIds.payBtn, true)
                    .setGone(ViewIds.declineBtn, true)
                    .setGone(ViewIds.receiveBtn, true)
                    .setGone(ViewIds.likeBtn, true)
            }
        }

        //按业务类型设置标题与操作按钮
        when (record.businessType) {
            4 -> {
                viewHolder.setText(ViewIds.text1, StringIds.sm_securely_request)
                // Only status 2 reveals buttons: pay and decline on a type 1 row, cancel and share
                // on a type 0 row. Any other status keeps them all hidden.
                when (record.orderStatus) {
                    2 -> {
                        when (viewHolder.itemViewType) {
                            0 -> viewHolder.setGone(ViewIds.cancelBtn, false)
                                .setGone(ViewIds.shareBtn, false)
                            1 -> viewHolder.setGone(ViewIds.payBtn, false)
                                .setGone(ViewIds.declineBtn, false)
                        }
                    }
                }
            }
            5 -> {
                viewHolder.setText(ViewIds.text1, StringIds.sm_securely_sent)
                when (record.orderStatus) {
                    // Status 3 reveals cancel on type 0 rows and receive on type 1 rows.
                    3 -> {
                        viewHolder.setImageResource(ViewIds.iv1, DrawableIds.sm_yellow_small_icon)
                        when (viewHolder.itemViewType) {
                            0 -> viewHolder.setGone(ViewIds.cancelBtn, false)
                            1 -> viewHolder.setGone(ViewIds.receiveBtn, false)
                        }
                    }
                }
            }
            else -> {
                viewHolder.setText(ViewIds.text1, StringIds.sm_securely_sent)
                // Like is disabled once heart is true, whatever the status, although it only
                // becomes visible for status 5.
                if (viewHolder.itemViewType == 1) {
                    viewHolder.setEnabled(ViewIds.likeBtn, !record.heart)
                }
                when (record.orderStatus) {
                    // Status 5 reveals share on type 0 rows and like on type 1 rows, for example a
                    // liked type 1 row shows a disabled like button.
                    5 -> {
                        viewHolder.setImageResource(ViewIds.iv1, DrawableIds.sm_green_small_icon)
                        when (viewHolder.itemViewType) {
                            0 -> viewHolder.setGone(ViewIds.shareBtn, false)
                            1 -> viewHolder.setGone(ViewIds.likeBtn, false)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Binds group split-bill records into chat-style left or right bubbles and supports load-more
 * paging. convert sends every item through bindRemarkAndDate, then through bindMainBill for the
 * bill that started the split or bindRequestBill for a single payment made against it. All rows
 * share two values set once in init: the current user's member id, which bindMainBill compares
 * against the split creator to choose titles, amounts and the button, and a bill config whose
 * mystery icon bindMainBill shows. Taps on the pay button, share button and avatar are reported as
 * child clicks to whoever listens on the adapter.
 */
package com.galviza.jalrevo.send_money.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.SplitBillMemberBean
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AABillConfigBean
import com.galviza.jalrevo.send_money.bean.AAGroupBillBean
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

import java.util.ArrayList

import json.JsonParser
import status.OrderStatus2
import app.common.prefs.AppUtils2 as PreferenceStore
import viewutil.ViewUtils

class AABillGroupRecordAdapter : BaseMultiItemQuickAdapter<AAGroupBillBean, BaseViewHolder>(null), LoadMoreModule {

    /**
     * View type values that convert matches against holder.itemViewType; init registers a layout
     * for each, and the multi-item base adapter reads the type from each bean to pick the bubble.
     */
    private val ITEM_TYPE_LEFT = 0
    private val ITEM_TYPE_RIGHT = 1

    /**
     * Read once from the application's user at construction, so ownership checks keep using this
     * id for the adapter's whole life.
     */
    val currentMemberId: String

    /**
     * Public and mutable; bindMainBill reads it on every bind, so replacing it only affects rows
     * bound afterwards.
     */
    var billConfig: AABillConfigBean? = null

    init {
        currentMemberId = BaseApplication.get().user.memberId
        addItemType(ITEM_TYPE_LEFT, R.layout.sm_item_aabill_left_layout)
        addItemType(ITEM_TYPE_RIGHT, R.layout.sm_item_aabill_right_layout)
        // These ids are registered for child clicks, so taps on them go to the adapter's child
        // click listener rather than the item click listener.
        addChildClickViewIds(R.id.btn_pay, R.id.shareBtn, R.id.iv_avartar)

        // The stored config string is read only here; later changes to the preference are not seen
        // unless billConfig is reassigned.
        val configValue = PreferenceStore.getString("key_aabill_config")
        // A null or blank stored value falls back to the inline JSON parsed with Gson; a present
        // value goes through JsonParser instead.
        billConfig = if (configValue.isNullOrBlank()) {
            Gson().fromJson<AABillConfigBean>(
                "{\"maxAmount\":50000000,\"minAmount\":5000,\"mysterySwtich\":false,\"mysteryTips\":\"Earn random rewards up to ₦700 for every payment.\",\"mysteryIcon\":\"https://images.example/20220712/62cd24abba53c238d65a1962.png\",\"mysteryPayNum\":100.0,\"maxGroupNum\":20,\"splitBillTips\":\"https://images.example/20220712/62cd248aba53c238d65a1961.png\"}",
                AABillConfigBean::class.java
            )
        } else {
            JsonParser.fromJson(configValue, AABillConfigBean::class.java)
        }
    }


    /**
     * Both bubble types bind the same way; the only difference is that the right layout shows
     * shareBtn for a main bill and hides it for a request row, while the left branch never touches
     * shareBtn.
     */
    override fun convert(holder: BaseViewHolder, item: AAGroupBillBean) {
        when (holder.itemViewType) {
            ITEM_TYPE_LEFT -> {
                bindRemarkAndDate(holder, item)
                if (item.isMainBill) {
                    bindMainBill(holder, item)
                } else {
                    bindRequestBill(holder, item)
                }
            }

            ITEM_TYPE_RIGHT -> {
                bindRemarkAndDate(holder, item)
                if (item.isMainBill) {
                    bindMainBill(holder, item)
                    holder.setGone(R.id.shareBtn, false)
                } else {
                    bindRequestBill(holder, item)
                    holder.setGone(R.id.shareBtn, true)
                }
            }
        }
    }

    fun bindRemarkAndDate(
        holder: BaseViewHolder,
        data: AAGroupBillBean
    ) {
        // The arrow tail follows the remark: with no remark it is the plain triangle at full
        // opacity, and with a remark it is the purple variant at 60% alpha, matching
        // getArrowResource's point flag.
        val remarkArrowView = holder.getView<ImageView>(R.id.arrowIv)
        if (data.remark.isNullOrBlank()) {
            holder.setGone(R.id.tv_aabill_remark, true)
            remarkArrowView.alpha = 1f
            remarkArrowView.setImageResource(
                getArrowResource(
                    true,
                    holder.itemViewType == ITEM_TYPE_LEFT
                )
            )
        } else {
            holder.setGone(R.id.tv_aabill_remark, false)
            remarkArrowView.alpha = 0.6f
            data.remark?.let {
                // The remark is shown as a large opening quote mark at 22 sp, two line breaks,
                // then the remark text.
                var spannableString = SpanUtils().append("\"")
                    .setFontSize(22, true)
                    .appendLine()
                    .appendLine()
                    .append(it)
                    .create()
                holder.setText(
                    R.id.tv_aabill_remark, spannableString
                )
            }
            remarkArrowView.setImageResource(
                getArrowResource(
                    false,
                    holder.itemViewType == ITEM_TYPE_LEFT
                )
            )
        }
        // Both date views come from the same createTime, formatted two different ways by
        // DateUtils.
        holder.setText(R.id.tv_aabill_top_date, DateUtils.formatTopDate(data.createTime))
            .setText(R.id.tv_aabill_date, DateUtils.formatDate(data.createTime))
    }

    fun bindMainBill(
        holder: BaseViewHolder,
        data: AAGroupBillBean
    ) {
        // isMyOrder marks the current user as the split's creator; isMyDeposit only means a
        // payment order is attached to this item.
        val isMyOrder = (data.splitMemberId == currentMemberId)
        val isMyDeposit = data.splitBillOrderBo != null

        // The attached order's status wins only when it is SUCCESS or PROCESSING; otherwise the
        // split status is used. Example: order FAILED and split WAITING_TO_PAY gives
        // WAITING_TO_PAY, so a payer is offered Pay now again.
        var orderStatus = if (data.splitBillOrderBo != null) {
            if (data.splitBillOrderBo?.orderStatus == OrderStatus2.SUCCESS.status ||
                data.splitBillOrderBo?.orderStatus == OrderStatus2.PROCESSING.status
            ) {
                data.splitBillOrderBo?.orderStatus
            } else {
                data.splitStatus
            }
        } else {
            data.splitStatus
        }
        val joinMysteryView: ImageView = holder.getView(R.id.iv_split_mystery)
        val joinMysteryPointsGotView: TextView = holder.getView(R.id.tv_aabill_paid_text)
        //全部已支付
        if (data.splitStatus != null && data.splitStatus == OrderStatus2.SUCCESS.status) {
            // When the whole split is SUCCESS the mystery icon is hidden, and the earned-points
            // text is set but visible only when awardPoint is above zero.
            ViewUtils.setVisible(joinMysteryView, false)
            ViewUtils.setVisible(
                joinMysteryPointsGotView,
                data.awardPoint > 0
            )
            joinMysteryPointsGotView.text = this.context.getString(
                R.string.sm_earned_reward_points, data.awardPoint
            )
        } else {
            // Before the split completes, points text is hidden and the mystery icon is shown with
            // billConfig's join icon only for mystery items.
            ViewUtils.setVisible(joinMysteryPointsGotView, false)
            if (data.mystery) {
                billConfig?.let {
                    ViewUtils.setVisible(
                        joinMysteryView,
                        true
                    )
                    ImageLoader.loadImage(joinMysteryView, it.mysteryJoinIcon)
                }
            } else {
                ViewUtils.setVisible(joinMysteryView, false)
            }
        }

        val avatarImage: ImageView = holder.getView(R.id.iv_avartar)
        ImageLoader.loadAvatar(avatarImage, data.splitMemberHeadPortrait)

        // Title and amounts by case: creator with an order gets Total bill = totalAmount and Each
        // = order amount; a non-creator with an order gets Requested = order amount and Total bill
        // = totalAmount; with no order both amounts show totalAmount. A null orderAmount formats
        // as 0.
        holder.setGone(R.id.g_aabill_paid, false)
            .setText(R.id.tv_aabill_title, if (isMyOrder || !isMyDeposit) "Total bill" else "Requested")
            .setText(
                R.id.tv_aabill_amount,
                AmountFormatUtils.formatAmount(
                    if (isMyOrder || !isMyDeposit)
                        data.totalAmount
                    else
                        data.splitBillOrderBo?.orderAmount ?: 0L
                )
            )
            .setText(R.id.tv_split_amount_title, if (isMyOrder || !isMyDeposit) "Each" else "Total bill")
            .setText(
                R.id.tv_split_amount,
                AmountFormatUtils.formatAmount(
                    if (isMyOrder && isMyDeposit)
                        data.splitBillOrderBo?.orderAmount ?: 0L
                    else
                        data.totalAmount
                )
            )

        val avatarLayout: FrameLayout = holder.getView(R.id.fl_aabill_users)
        var showList = data.payerMembers
        if (!showList.isNullOrEmpty()) {
            // One payer is kept as is; more are reversed. Above four, the first four of the
            // reversed list are kept and a placeholder bean carrying the hidden count goes in
            // front. Example: 7 payers give 4 avatars plus a placeholder with moreNum 3, five
            // entries in all.
            showList = if (showList.size == 1) showList else showList.reversed() as ArrayList<SplitBillMemberBean>
            if (showList.size > 4) {
                showList = showList.take(4) as ArrayList<SplitBillMemberBean>
                val realList = showList
                val bean = SplitBillOrderBoBean()
                bean.moreNum = data.payerMembers!!.size - 4
                realList.add(0, bean)
            }

            // Avatars overlap: each one is shifted by 26dp per position from the end of the list
            if (avatarLayout.childCount == 0) {
                // First bind of this container inflates one avatar per entry. Offsets for five
                // entries run 4×26dp, 3×26dp and so on down to 0 for the last.
                showList.forEachIndexed { index, memberBean ->
                    val itemView = LayoutInflater.from(avatarLayout.context)
                        .inflate(R.layout.core_item_recent_aabill_avartar, null)
                    ViewUtils.bindAvatar(
                        avatarLayout.context, itemView, memberBean,
                        (showList.size - index - 1) * SizeUtils.dp2px(26f), true, false
                    )

                    avatarLayout.addView(itemView)
                }
            } else {
                // A recycled holder already has avatar children, so they are rebound in place
                // instead of re-inflated; the three branches cover equal, more and fewer entries
                // than children.
                if (showList.size == avatarLayout.childCount) {
                    for (i in 0 until (avatarLayout.childCount)) {
                        val childView = avatarLayout.getChildAt(i)
                        val memberBean = showList[i]
                        ViewUtils.bindAvatar(
                            avatarLayout.context, childView, memberBean,
                            (showList.size - i - 1) * SizeUtils.dp2px(26f), true, false
                        )
                    }
                } else if (showList.size > avatarLayout.childCount) {
                    // More entries than children: rebind every existing child, then inflate the
                    // remainder; all offsets use the new list size.
                    for (i in 0 until (avatarLayout.childCount)) {
                        val childView = avatarLayout.getChildAt(i)
                        val memberBean = showList[i]
                        ViewUtils.bindAvatar(
                            avatarLayout.context, childView, memberBean,
                            (showList.size - i - 1) * SizeUtils.dp2px(26f), true, false
                        )
                    }
                    val begin = avatarLayout.childCount
                    for (i in begin until showList.size) {
                        val memberBean = showList[i]
                        val itemView = LayoutInflater.from(avatarLayout.context)
                            .inflate(R.layout.core_item_recent_aabill_avartar, null)
                        ViewUtils.bindAvatar(
                            avatarLayout.context, itemView, memberBean,
                            (showList.size - i - 1) * SizeUtils.dp2px(26f), true, false
                        )
                        avatarLayout.addView(itemView)
                    }
                } else {
                    // Fewer entries than children: the surplus is removed from the front, then the
                    // rest are rebound. Example: 5 children and 2 entries removes children 0 to 2
                    // and rebinds the last two.
                    avatarLayout.removeViews(0, avatarLayout.childCount - showList.size)
                    for (i in 0 until (avatarLayout.childCount)) {
                        val childView = avatarLayout.getChildAt(i)
                        val memberBean = showList[i]
                        ViewUtils.bindAvatar(
                            avatarLayout.context, childView, memberBean,
                            (showList.size - i - 1) * SizeUtils.dp2px(26f), true, false
                        )
                    }
                }
            }
        } else {
            // No payers clears any avatars left from a previous bind of this recycled view.
            avatarLayout.removeAllViews()
        }

        // Progress runs from paySuccNum up to splitNum, and the label reads paid/total with the
        // paid count in the primary colour, such as 3/5.
        val payStatusProgressBar: ProgressBar = holder.getView(R.id.pb_aabill_paid)
        payStatusProgressBar.max = data.splitNum
        payStatusProgressBar.progress = data.paySuccNum
        holder.setText(
            R.id.tv_aabill_paid_num,
            SpanUtils()
                .append("${data.paySuccNum}")
                .setForegroundColor(
                    ContextCompat.getColor(
                        context, R.color.base_colorPrimary
                    )
                )
                .append("/${data.splitNum}")
                .create()
        )
        // Icon and text come from the split status; only an EXPIRED split turns the text gray.
        val statusText2: TextView = holder.getView(R.id.tv_aabill_paid_status)
        statusText2.setCompoundDrawablesRelativeWithIntrinsicBounds(
            OrderStatus2.getStatusIcon(data.splitStatus), 0, 0, 0
        )
        statusText2.text = data.splitStatusDesc
        statusText2.setTextColor(
            if (data.splitStatus != null && data.splitStatus == OrderStatus2.EXPIRED.status) {
                ContextCompat.getColor(context, R.color.text_color_gray13_979797)
            } else {
                ContextCompat.getColor(context, R.color.text_color_black1)
            }
        )

        // Three button states follow. The creator gets an always-enabled Cancel button with a
        // white outlined look, visible only while the split is WAITING_TO_PAY. A payer with an
        // order gets the themed button. Anyone else sees a disabled, always-visible button saying
        // they don't need to pay.
        if (isMyOrder) {//我的账单
            holder.setGone(
                R.id.btn_pay, data.splitStatus == null
                        || data.splitStatus != OrderStatus2.WAITING_TO_PAY.status
            ).setEnabled(R.id.btn_pay, true)
                .setText(R.id.btn_pay, context.getString(R.string.core_cancel))
                .setBackgroundResource(
                    R.id.btn_pay, R.drawable.cv_btn_base_bg_white_round_stroke_6306b2
                ).setTextColor(
                    R.id.btn_pay,
                    ContextCompat.getColor(
                        BaseApplication.getContext(),
                        R.color.base_colorPrimary
                    )
                )
        } else if (isMyDeposit) {//我的交纳
            //付款 或者 已支付
            holder.setGone(
                R.id.btn_pay,
                (orderStatus == null || orderStatus != OrderStatus2.SUCCESS.status)
                        && (orderStatus == null || orderStatus != OrderStatus2.WAITING_TO_PAY.status)
            ).setEnabled(
                R.id.btn_pay, orderStatus == null || orderStatus != OrderStatus2.SUCCESS.status
            ).setText(
                R.id.btn_pay,
                if (orderStatus == null || orderStatus != OrderStatus2.SUCCESS.status) {
                    // For a payer with an order, the button is visible only for the derived status
                    // SUCCESS or WAITING_TO_PAY: SUCCESS gives a disabled Paid button,
                    // WAITING_TO_PAY an enabled Pay now, and PROCESSING or any other status hides
                    // it.
                    context.getString(R.string.core_pay_now)
                } else {
                    context.getString(R.string.core_paid)
                }
            ).setBackgroundResource(
                R.id.btn_pay,
                R.drawable.cv_btn_base_bg_theme_round
            ).setTextColor(
                R.id.btn_pay, Color.parseColor("#FFFFFF")
            )
        } else {
            //无需付款
            holder.setGone(R.id.btn_pay, false).setEnabled(R.id.btn_pay, false)
                .setText(R.id.btn_pay, context.getString(R.string.sm_you_dont_need_to_pay))
                .setBackgroundResource(
                    R.id.btn_pay,
                    R.drawable.cv_btn_base_bg_white_round_stroke_caaee4
                ).setTextColor(
                    R.id.btn_pay,
                    Color.parseColor("#CAAEE4")
                )
        }
    }

    /**
     * Binds one payment against a split: the paid-progress group and mystery icon are hidden, the
     * title joins the payer and requester names, and the amount is this payment's orderAmount.
     */
    fun bindRequestBill(
        holder: BaseViewHolder,
        item: AAGroupBillBean
    ) {
        val avatarImage: ImageView = holder.getView(R.id.iv_avartar)
        ImageLoader.loadAvatar(avatarImage, item.payerHeadPortrait)

        holder.setGone(R.id.g_aabill_paid, true)
            .setGone(R.id.iv_split_mystery, true)
            .setText(
                R.id.tv_aabill_title,
                "${item.payerName} paid ${item.splitMemberName}\'s request"
            )
            .setText(R.id.tv_aabill_amount, AmountFormatUtils.formatAmount(item.orderAmount))

        // Icon and text follow this payment's order status, while the gray colour is still chosen
        // by the parent split being EXPIRED.
        val statusText2: TextView = holder.getView(R.id.tv_aabill_paid_status)
        statusText2.setCompoundDrawablesRelativeWithIntrinsicBounds(
            OrderStatus2.getStatusIcon(item.orderStatus), 0, 0, 0
        )
        statusText2.text = item.orderStatusDesc
        statusText2.setTextColor(
            if (item.splitStatus != null && item.splitStatus == OrderStatus2.EXPIRED.status) {
                ContextCompat.getColor(context, R.color.text_color_gray13_979797)
            } else {
                ContextCompat.getColor(context, R.color.text_color_black1)
            }
        )
        // Earned points appear only when awardPoint is above zero and this payment's order is
        // SUCCESS.
        if (item.awardPoint > 0 && item.orderStatus != null && item.orderStatus == OrderStatus2.SUCCESS.status) {
            holder.setGone(R.id.tv_aabill_paid_text, false)
                .setText(
                    R.id.tv_aabill_paid_text,
                    context.getString(R.string.sm_earned_reward_points, item.awardPoint)
                )
        } else {
            holder.setGone(R.id.tv_aabill_paid_text, true)
        }

        // Pay again is offered only for a FAILED order with showPayAgain set; every other status
        // hides the button.
        if (item.orderStatus != null && item.orderStatus == OrderStatus2.FAILED.status) {
            holder.setGone(R.id.btn_pay, !item.showPayAgain)
                .setEnabled(R.id.btn_pay, true)
                .setText(R.id.btn_pay, "Pay again")
                .setBackgroundResource(R.id.btn_pay, R.drawable.cv_btn_base_bg_theme_round)
                .setTextColor(R.id.btn_pay, Color.parseColor("#FFFFFF"))
        } else {
            holder.setGone(R.id.btn_pay, true)
        }
    }

    /**
     * point picks the plain triangle when true and the purple one when false; bindRemarkAndDate
     * passes true when the remark is blank, and left picks the side matching the bubble.
     */
    fun getArrowResource(point: Boolean, left: Boolean): Int {
        return if (point) {
            if (left) R.drawable.sm_left_triangle else R.drawable.sm_right_triangle
        } else {
            if (left) R.drawable.sm_left_triangle_purple else R.drawable.sm_right_triangle_purple
        }
    }
}

/*
 * Renders one split-bill entry from an AABillResp from one of two perspectives: the current user
 * as the member who started the split, or as one of its payers. setData picks the perspective by
 * comparing the bill's splitMemberId with the logged-in memberId. It then fills the date, amount,
 * caption, paid counter, status badge, action button and an overlapping avatar row, using either
 * the bill totals or the user's own order. The avatar row is reconciled against the FrameLayout's
 * existing children, so the view can be rebound repeatedly and reuses, adds or removes avatar
 * views. A constructor must have inflated the layout before setData runs, since every view is
 * found with findViewById.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.SplitBillMemberBean
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.resources9.LayoutIds as CoreLayoutIds
import viewutil.ViewUtils
import listener.AaBillClickListener
import app.resources7.LayoutIds
import app.resources8.ViewIds
import status.OrderStatus2

class AABillDataView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The one- and two-argument constructors delegate here, so the layout is inflated exactly once
     * per instance; the four-argument constructor inflates it on its own.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(LayoutIds.sm_item_aabill, this)
    }

    /**
     * Needs API 21 because the ViewGroup super constructor that takes defStyleRes exists only from
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(LayoutIds.sm_item_aabill, this)
    }

    /**
     * Can be called again on the same instance with another bill: texts and visibilities are
     * overwritten, and existing avatar children are reused where possible.
     */
    fun setData(data: AABillResp) {
        // True when the current user created the split; otherwise the user is treated as a payer,
        // and their own order is looked up below.
        val isRequest = data.splitMemberId == BaseApplication.get().user.memberId
        // Null when the list is null or holds no order paid by the current user; the amount then
        // falls back to 0 and the status is null.
        val myBillBo: SplitBillOrderBoBean? =
            data.splitBillOrderBos?.firstOrNull { it.payerMemberId == BaseApplication.get().user.memberId }

        // The creator sees the overall split status and a payer sees the status of their own
        // order; both buttons below depend only on this value.
        val splitStatus = if (isRequest) {
            data.splitStatus
        } else {
            myBillBo?.orderStatus
        }
        findViewById<TextView>(ViewIds.tv_aabill_date).text = DateUtils.formatDate(data.createTime)
        // The elvis fallback binds to the payer branch only, so a creator always sees totalAmount
        // while a payer with no order sees 0.
        findViewById<TextView>(ViewIds.tv_aabill_amount).text = AmountFormatUtils.formatAmount(if (isRequest) data.totalAmount else myBillBo?.orderAmount ?: 0L)
        // The caption introduces the avatar row below: for the creator it is the payers, and for a
        // payer it is the single member who started the split.
        findViewById<TextView>(ViewIds.tv_aabill_pay_status).text = if (isRequest) {
            "Waiting to pay from"
        } else {
            "Requested from"
        }
        // For a creator, paySuccNum 2 and splitNum 5 render as "2/5 Paid" with only the "2" in the
        // primary colour; payers never see this counter.
        if (isRequest) {
            ViewUtils.setVisible(findViewById<TextView>(ViewIds.tv_aabill_paid_num), true)
            findViewById<TextView>(ViewIds.tv_aabill_paid_num).text =
                SpanUtils()
                    .append(data.paySuccNum.toString())
                    .setForegroundColor(ContextCompat.getColor(context, ColorRes.base_colorPrimary))
                    .append("/${data.splitNum} Paid")
                    .create()
        } else {
            ViewUtils.setVisible(findViewById<TextView>(ViewIds.tv_aabill_paid_num), false)
        }

        // The badge shows for any status other than WAITING_TO_PAY, including null, while the
        // action button shows only for WAITING_TO_PAY, so exactly one of the two is visible.
        ViewUtils.setVisible(findViewById<TextView>(ViewIds.btn_aabill_status), splitStatus == null || splitStatus != OrderStatus2.WAITING_TO_PAY.status)
        if (isRequest) {
            findViewById<TextView>(ViewIds.btn_aabill_status).text = data.splitStatusDesc
        } else {
            findViewById<TextView>(ViewIds.btn_aabill_status).text = myBillBo?.orderStatusDesc
        }
        // The icon comes from the same possibly null status and is placed at the start edge, so it
        // follows the layout direction.
        findViewById<TextView>(ViewIds.btn_aabill_status).setCompoundDrawablesRelativeWithIntrinsicBounds(OrderStatus2.getStatusIcon(splitStatus), 0, 0, 0)

        val visibleAction = splitStatus != null && splitStatus == OrderStatus2.WAITING_TO_PAY.status
        ViewUtils.setVisible(findViewById<TextView>(ViewIds.btn_aabill_action), visibleAction)
        // The label follows the perspective, and the listener is given the whole bill response.
        findViewById<TextView>(ViewIds.btn_aabill_action).text = if (isRequest) {
            "To Collect"
        } else {
            "To Pay"
        }
        findViewById<TextView>(ViewIds.btn_aabill_action).setOnClickListener(AaBillClickListener(data))

        // Avatars are stacked so that the last item sits at offset 0 and earlier ones shift right
        if (isRequest) {
            val flContainer = findViewById<FrameLayout>(ViewIds.fl_aabill_users)
            // Without members, avatars left from a previous bind are cleared, and takeIf then
            // skips the run block.
            if (data.splitBillOrderBos.isNullOrEmpty()) flContainer.removeAllViews()
            data.splitBillOrderBos?.takeIf {
                it.isNotEmpty()
            }?.run {
                // Reversing puts the first member at the highest index: [A,B,C] becomes [C,B,A],
                // so A is added last, gets offset 0 and is drawn on top in the FrameLayout.
                var arrayList: ArrayList<SplitBillOrderBoBean> = if (this.size == 1) {
                    ArrayList(this)
                } else {
                    ArrayList(this).reversed() as ArrayList<SplitBillOrderBoBean>
                }
                // Here size is the original list's size, because run's receiver is the member
                // list. With [A,B,C,D,E], the reversed list [E,D,C,B,A] is cut by takeLast(3) to
                // [C,B,A], and a placeholder with moreNum 2 goes in front, giving four avatars.
                if (size > 3) {
                    val arrayList1 = arrayList.takeLast(3) as ArrayList<SplitBillOrderBoBean>
                    arrayList = arrayList1
                    // Placeholder item showing how many members are not displayed
                    val moreBean = SplitBillOrderBoBean()
                    moreBean.moreNum = size - 3
                    arrayList1.add(0, moreBean)
                }
                // Children are reused rather than rebuilt: with none, all are inflated; with an
                // equal count, they are rebound in place; with too few, they are rebound and
                // extras appended; with too many, the surplus is dropped first.
                if (flContainer.childCount == 0) {
                    arrayList.forEachIndexed { index, memberbean ->
                        val view = LayoutInflater.from(flContainer.context)
                            .inflate(CoreLayoutIds.core_item_recent_aabill_avartar, null)
                        // The horizontal offset is (count - index - 1) * 26dp, so four avatars at
                        // indexes 0 to 3 get 78, 52, 26 and 0 dp.
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - index - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                        flContainer.addView(view)
                    }
                } else if (arrayList.size == flContainer.childCount) {
                    for (i in 0 until flContainer.childCount) {
                        val view = flContainer.getChildAt(i)
                        val memberbean = arrayList[i]
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                    }
                } else if (arrayList.size > flContainer.childCount) {
                    for (i in 0 until flContainer.childCount) {
                        val view = flContainer.getChildAt(i)
                        val memberbean = arrayList[i]
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                    }

                    for (i in flContainer.childCount until arrayList.size) {
                        val memberbean = arrayList[i]
                        val view = LayoutInflater.from(flContainer.context)
                            .inflate(CoreLayoutIds.core_item_recent_aabill_avartar, null)
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                        flContainer.addView(view)
                    }
                } else {
                    // This removes childCount - arrayList.size views from the front: 4 children
                    // and 2 avatars give size 1 and remove 2, so the remaining children line up
                    // with arrayList by index.
                    val size =
                        flContainer.childCount - arrayList.size - 1

                    flContainer.removeViews(0, size + 1)

                    for (i in 0 until flContainer.childCount) {
                        val view = flContainer.getChildAt(i)
                        val memberbean = arrayList[i]
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                    }
                }
            }

        } else {
            // A payer sees only the member who started the split, so a one-item list is built from
            // the bill's splitMember fields and run through the same reconciliation.
            val memberbean = SplitBillMemberBean()
            memberbean.payerMemberId = data.splitMemberId
            memberbean.payerHeadPortrait = data.splitMemberHeadPortrait
            memberbean.payerName = data.splitMemberName
            memberbean.payerJalrevoTag = data.splitMemberTag
            memberbean.payerPhone = data.splitMemberPhone
            val flContainer = findViewById<FrameLayout>(ViewIds.fl_aabill_users)
            listOf(memberbean).takeIf {
                it.isNotEmpty()
            }?.run {
                var arrayList: ArrayList<SplitBillMemberBean> = if (this.size == 1) {
                    ArrayList(this)
                } else {
                    ArrayList(this).reversed() as ArrayList<SplitBillMemberBean>
                }
                if (size > 3) {
                    val arrayList1 = arrayList.takeLast(3) as ArrayList<SplitBillMemberBean>
                    arrayList = arrayList1
                    val moreBean = SplitBillOrderBoBean()
                    moreBean.moreNum = size - 3
                    arrayList1.add(0, moreBean)
                }
                // With a single avatar, a container left with several children by an earlier
                // creator-side bind falls to the last branch: 4 children give size 2, three views
                // are removed and one is rebound.
                if (flContainer.childCount == 0) {
                    arrayList.forEachIndexed { index, memberbean ->
                        val view = LayoutInflater.from(flContainer.context)
                            .inflate(CoreLayoutIds.core_item_recent_aabill_avartar, null)
                        // With one avatar, count - index - 1 is 0, so the avatar sits at offset 0.
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - index - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                        flContainer.addView(view)
                    }
                } else if (arrayList.size == flContainer.childCount) {
                    for (i in 0 until flContainer.childCount) {
                        val view = flContainer.getChildAt(i)
                        val memberbean = arrayList[i]
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                    }
                } else if (arrayList.size > flContainer.childCount) {
                    for (i in 0 until flContainer.childCount) {
                        val view = flContainer.getChildAt(i)
                        val memberbean = arrayList[i]
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                    }

                    for (i in flContainer.childCount until arrayList.size) {
                        val memberbean = arrayList[i]
                        val view = LayoutInflater.from(flContainer.context)
                            .inflate(CoreLayoutIds.core_item_recent_aabill_avartar, null)
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                        flContainer.addView(view)
                    }
                } else {
                    val size =
                        flContainer.childCount - arrayList.size - 1

                    flContainer.removeViews(0, size + 1)

                    for (i in 0 until flContainer.childCount) {
                        val view = flContainer.getChildAt(i)
                        val memberbean = arrayList[i]
                        ViewUtils.bindAvatarItem(flContainer.context, view, memberbean, (arrayList.size - i - 1) * SizeUtils.dp2px(26f), true, arrayList.size == 1)
                    }
                }
            }
        }
    }
}

/*
 * Renders a transaction history list that mixes month header rows with transaction rows, choosing
 * the layout from each item's itemType. Header rows show the month, adding the year when it is not
 * the current one, plus in and out totals filtered by the fragment's billInOut value. For that
 * reason fragment must be set before any header binds. Transaction rows pick an avatar source,
 * format the amount, show a relative timestamp, map the order status to a label and colour, and
 * show a booked tag for one trans/business type pair. The two holder classes cache the views each
 * row type needs.
 */
package com.galviza.jalrevo.send_money.adapter

import app.event.EventPoster
import app.image.ImageRequestOptions
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bill.BillDetailHelper
import app.resources8.ColorIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.MerchantLogo
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class MoneyTransferHistoryAdapter(context: Context?) : BaseRecyclerViewAdapter<TransHistoryRsp.DataBean.ListBean?>(context) {

    /**
     * onBindViewHolder reads billInOut through this with !!, so a header row bound while it is
     * null throws.
     */
    var fragment: MoneyTransferHistoryFragment? = null

    override fun getItemViewType(position: Int): Int {
        // The item's own itemType is the view type. Any value other than titleType is inflated as
        // a transaction row, and a null entry throws here.
        return dataList[position]!!.itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = context
        val holder: RecyclerView.ViewHolder
        // Only view type 1 gets the month layout. Every other value gets the transaction layout.
        if (viewType == titleType) {
            val view =
                LayoutInflater.from(ctx).inflate(LayoutIds.sm_item_history_month, parent, false)
            holder = ItemTitleHolder(view)
        } else {
            val view =
                LayoutInflater.from(ctx).inflate(LayoutIds.sm_layout_trans_history_item, parent, false)
            holder = ItemViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]!!
        if (bean.itemType == titleType) {

            //如果是Month
            val itemTitleHolder = holder as ItemTitleHolder

            //月份--有歧义，这个属性的值实际上是：updateTime转换
            val cal = Calendar.getInstance()
            // A header item's updateTime carries the month it stands for. Calendar.MONTH is
            // zero-based, so January reads as 0.
            cal.timeInMillis = bean.updateTime
            val month = cal[Calendar.MONTH]
            val year = cal[Calendar.YEAR]
            val monthView = itemTitleHolder.monthText
            if (month + 1 > 0) {
                val curYear = CommonUtils.getYear(System.currentTimeMillis())
                // A header in the current year shows just the month name. A header from another
                // year shows the month name, a space and the four-digit year.
                if (curYear == year) {
                    // getMonthName is given the zero-based month straight from Calendar.
                    monthView.text = CommonUtils.getMonthName(month)
                } else {
                    monthView.text = CommonUtils.getMonthName(month) + " " + year
                }
                monthView.setOnClickListener(DispatchClickListener(this, 14))
            }

            //In金额
            val moneyIn = bean.inComeAmount

            //Out金额
            val moneyOut = bean.payOutAmount

            val moneyInText = itemTitleHolder.moneyInText
            val moneyOutText = itemTitleHolder.moneyOutText

            // Both totals are made visible again before filtering because holders are recycled.
            // Without this, a header hidden under an earlier filter would stay hidden.
            moneyOutText.visibility = View.VISIBLE
            moneyInText.visibility = View.VISIBLE
            // billInOut 1 hides the payout total and 2 hides the income total. Any other value
            // shows both.
            val billType = fragment!!.billInOut
            if (billType == 1) { //仅显示收入
                moneyOutText.visibility = View.GONE
            } else if (billType == 2) { //仅显示支出
                moneyInText.visibility = View.GONE
            }
            moneyInText.text =
                ScreenHelpers.newSpan("In  ").setForegroundColor(ColorIds.sm_color_858a8f)
                    .append(
                        CommonUtils.formatCurrency(moneyIn, false)
                    )
                    .create()
            // abs drops the payout's sign, so a payout of -25.00 is formatted from 25.00 and the
            // row reads as an amount after the "Out  " label.
            moneyOutText.text =
                SpanUtils().append("Out  ").setForegroundColor(ColorIds.sm_color_858a8f).append(
                    CommonUtils.formatCurrency(
                        abs(moneyOut), false
                    )
                )
                    .create()
        } else {

            //Bussiness
            val holder1 = holder as ItemViewHolder

            //transType==40/41/42则获取商家信息
            val isQR = "40" == bean.transType
            // transType is compared as a string. Only "40", "41" and "42" try a merchant logo.
            val needLoadMerchantInfo =
                isQR || "41" == bean.transType || "42" == bean.transType
            val avatarImage = holder1.avatarImage
            // The avatar has three sources in order. First, the merchant logo, when the trans type
            // qualifies and merchantNo is non-empty. Next, the company icon URL, with a
            // BillDetailHelper drawable as its default. Last, a BillDetailHelper icon URI, with
            // the same resource as fallback.
            if (needLoadMerchantInfo && !TextUtils.isEmpty(bean.merchantNo)) { //商家QR码/二维码里面有商家信息时显示这里
                // Glide loads a MerchantLogo model built from merchantNo and crops it to a circle.
                // The default merchant drawable shows while it loads and if the load fails.
                Glide.with(avatarImage)
                    .load(MerchantLogo(bean.merchantNo))
                    .apply(
                        ImageRequestOptions()
                            .transform(CircleCrop())
                            .placeholder(DrawableIds.cv_default_merchat)
                            .error(DrawableIds.cv_default_merchat)
                    )
                    .into(avatarImage)
            } else if (!TextUtils.isEmpty(bean.companyIconUrl)) { //展示代理机构/供应商提供的logo
                val companyIconUrl = bean.companyIconUrl
                // The isEmpty check above already rules out null, so the ?: "" only satisfies the
                // non-null parameter.
                CommonUtils.loadImageWithDefault(
                    avatarImage,
                    companyIconUrl ?: "",
                    BillDetailHelper.getBillIconRes(
                        bean.amount,
                        bean.transType,
                        bean.businessType,
                        bean.payerAccountType
                    )
                )
            } else {
                val billIconUrl: Uri = BillDetailHelper.getBillIconUri(bean.transType, bean.businessType, bean.payerAccountType, bean.amount)
                // This branch also covers a qualifying trans type whose merchantNo is empty when
                // no company icon URL is present.
                CommonUtils.loadImageWithOptions(
                    avatarImage,
                    billIconUrl,
                    ImageRequestOptions.ofIconRes(
                        BillDetailHelper.getBillIconRes(
                            bean.amount,
                            bean.transType,
                            bean.businessType,
                            bean.payerAccountType
                        )
                    )
                )
            }

            //交易金额
            val amount = bean.amount
            val amountText = holder1.amountText
            // Only amounts above zero get a "+" prefix. Zero shows with no sign, and a negative
            // amount is shown exactly as formatAmount returns it.
            if (amount > 0) {
                amountText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
                EventPoster.setPrefixedText("+", CommonUtils.formatAmount(amount), amountText)
            } else {
                amountText.setTextColor(
                    ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary)
                )
                amountText.text = CommonUtils.formatAmount(amount)
            }


            //State
            var state = bean.orderStatus
            val statusPending = "Pending".equals(state, ignoreCase = true)
            // A status of "Pending", in any case, is shown as "Processing". The colour checks
            // below therefore see "Processing", not the raw value.
            if (statusPending) {
                state = "Processing"
            } else {
                val failed = "Failed".equals(state, true)
                val cancelled = "Cancelled".equals(state, true)
                val expired = "Expired".equals(state, true)
                val closed = "Closed".equals(state, true)
                if (failed || cancelled || expired || closed) {
                    amountText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
                } else {
                    //PENDING PROCESSING
                    val pendingOrProcess = "Pending".equals(state, true) || "Processing".equals(state, true)
                    if (pendingOrProcess) {
                        amountText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
                    }
                }
            }
            holder1.line1Text.text = bean.transTypeDesc //体现：传输类型描述
            val updateTime = bean.updateTime
            // Locale.ENGLISH keeps month abbreviations in English whatever the device locale.
            val formatHHmm: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val dateTime: String
            val updateDate = Date(updateTime)
            // A time from today shows as "HH:mm", such as "09:05". Yesterday shows as "Yesterday
            // 09:05". Anything older uses the abbreviated month, two-digit day, year and time.
            if (TimeUtils.isToday(updateTime)) {
                dateTime = formatHHmm.format(updateDate)
            } else if (TimeUtils.isYesterday(updateTime)) {
                dateTime = "Yesterday " + formatHHmm.format(updateDate)
            } else {
                dateTime = SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.ENGLISH).format(
                    updateDate
                )
            }
            holder1.line2Text.text = dateTime

            //--- 根据交易状态显示不同的文字颜色
            var color: Int
            // The status maps to a colour, ignoring case. Waiting to receive or pay, and pending
            // or processing, get the warning colour. Successful gets -1, which means no label.
            // Failed or declined get the error colour. Cancelled, expired or closed get the
            // disabled colour. Refunded gets the primary colour. Any other status, including null,
            // gets the primary text colour.
            val walletWaitRcv =
                "Waiting to receive".equals(state, true) || "Waiting to pay".equals(state, true)
            if (walletWaitRcv) { //等待接收/等待支付  ppColorWarning
                color = ContextCompat.getColor(context, ColorRes2.ppColorWarning)
            } else {
                //Pending Processing

                //ppColorWarning
                val pendingOrProcess = "Pending".equals(state, true) || "Processing".equals(state, true)
                if (pendingOrProcess) {
                    color = ContextCompat.getColor(context, ColorRes2.ppColorWarning)
                } else {
                    //Successful

                    //不显示
                    val success = "Successful".equals(state, true)
                    if (success) {
                        // -1 marks a status whose label is hidden rather than a colour to apply.
                        color = -1
                    } else {
                        //ppColorError
                        //Failed Declined
                        val failedOrDeclined = "Failed".equals(state, true) || "Declined".equals(state, true)
                        if (failedOrDeclined) {
                            color = ContextCompat.getColor(context, ColorRes2.ppColorError)
                        } else {
                            val cancelledOrExpiredOrClosed = ("Cancelled".equals(state, true)
                                    || "Expired".equals(state, true) || "Closed".equals(state, true))
                            if (cancelledOrExpiredOrClosed) { //已取消/过期  ppColorTextDisable
                                color =
                                    ContextCompat.getColor(context, ColorRes2.ppColorTextDisable)
                            } else {
                                val refund = "Refunded".equals(state, true)
                                if (refund) { //已退款  ppColorPrimary
                                    color =
                                        ContextCompat.getColor(context, ColorRes2.ppColorPrimary)
                                } else {
                                    color =
                                        ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary)
                                }
                            }
                        }
                    }
                }
            }
            val stateText = holder1.stateText
            // Clearing the text here is what makes the visibility check at the end collapse the
            // state view.
            if (color == -1) {
                stateText.text = ""
            } else {
                stateText.setTextColor(color)
                stateText.text = state
            }

            //Booked标记
            val preAcr = "04" == bean.transType
            // The booked tag shows only when transType is "04" and businessType is 12. Both
            // branches set visibility because rows are recycled.
            val isChainCr = preAcr && 12 == bean.businessType
            val bookedText = holder1.bookedText
            if (isChainCr) {
                bookedText.visibility = View.VISIBLE
            } else {
                bookedText.visibility = View.GONE
            }
            // This runs last, after the state text has been set, so a cleared label or a null or
            // empty status collapses the view. Any other status makes it visible again on a
            // recycled row.
            stateText.visibility =
                if (TextUtils.isEmpty(stateText.text.toString())) View.GONE else View.VISIBLE
        }
    }

    /**
     * Holds the month label and the two totals of a header row. They are looked up once, when the
     * holder is created.
     */
    inner class ItemTitleHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        val monthText: TextView
        val moneyInText: TextView
        val moneyOutText: TextView

        init {
            monthText = itemView.findViewById<View>(ViewIds.abl_month_tv) as TextView
            moneyInText = itemView.findViewById<View>(ViewIds.money_in_textViewSummary) as TextView
            moneyOutText = itemView.findViewById<View>(ViewIds.money_out_textViewSummary) as TextView
        }
    }

    /**
     * Caches a transaction row's views once per holder, so binding does not repeat findViewById.
     * It also passes the row root to bindClickView.
     */
    inner class ItemViewHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        val avatarImage: ImageView
        val amountText: TextView //交易金额
        val stateText: TextView //交易状态
        val line1Text: TextView //交易主题
        val line2Text: TextView //交易时间
        val line3View: View //【暂无用】

        //Booked标签
        val bookedText: TextView

        init {
            avatarImage = itemView.findViewById<View>(ViewIds.imageViewAvatar) as ImageView
            amountText = itemView.findViewById<View>(ViewIds.textViewAmount) as TextView
            stateText = itemView.findViewById<View>(ViewIds.textViewState) as TextView
            line1Text = itemView.findViewById<View>(ViewIds.textViewLine1) as TextView
            line2Text = itemView.findViewById<View>(ViewIds.textViewLine2) as TextView
            line3View = itemView.findViewById(ViewIds.tvLine3)
            bookedText = itemView.findViewById<View>(ViewIds.tv_booked) as TextView
            bindClickView(itemView)
        }
    }

    companion object {
        /**
         * The itemType value that marks a month header row. getItemViewType and both binding paths
         * compare against it.
         */
        private const val titleType = 1
    }
}

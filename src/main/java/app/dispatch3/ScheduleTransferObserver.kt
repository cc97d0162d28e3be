/*
 * Turns the result states of three requests on a scheduled transfer detail screen into screen
 * updates, and the constructor's branch picks which handler every incoming state goes to. For
 * every handler, a loading state shows the activity's loading dialog, and an error or a completed
 * response hides it first. The order handler rebuilds the header's detail rows and adds a More
 * button that shows or hides the optional rows kept in the activity's items list. The history
 * handler fills or extends the adapter's list page by page and adds a view for the last and next
 * transfer. The cancel handler closes the activity when the server reports success.
 */
package app.dispatch3

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.CoreResourceRefs
import app.date.DateUtils2
import app.theme.ColorRes2
import app.util.formatCurrency
import app.util.formatDateMmDdYyyy
import app.util.formatDateTimeShort
import app.util.formatGroupsOfThree
import app.util.getDayOfWeekName
import app.util.getStringById
import util.lastTenChars
import app.util.loadRemoteImage
import app.util.truncateText
import app.view.gone
import app.view.showContextToast
import app.view.visible
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferDetailOrderResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp
import com.galviza.jalrevo.send_money.databinding.SmActivityScheduleTransferOrderDetailBinding
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Handles the request states of the schedule transfer detail screen.
 * [branch] 0: order info, 1: transfer history, otherwise: cancel result.
 */
class ScheduleTransferObserver(
    val activity: ScheduleTransferOrderDetailActivity,
    val detailActivity: ScheduleTransferOrderDetailActivity,
    val branch: Int,
) : (Any?) -> Unit {

    /**
     * Rebuilds the order summary in the header from a successful response, stores the response on
     * the activity, and shows or hides the action container based on taskStatus. Nothing in the
     * header changes when the response succeeds but carries no data.
     */
    private fun business0(resultState: ResultState<CommonBeanResult<ScheduleTransferOrderResp>>) {
        when (resultState) {
            is SuccessResult -> {
                // The dialog is hidden before the success flag is checked, so it closes on both
                // success and failure replies.
                activity.showLoadingDialog(false, true)
                val result = resultState.data
                if (result.isSuccess) {
                    val data = result.data
                    if (data != null) {
                        // The response is stored first, so anything on the activity that reads
                        // orderResp sees the newest order even if building the rows below fails.
                        detailActivity.orderResp = data
                        detailActivity.headerBinding?.apply {
                            // Old rows and the list of collapsible rows are cleared together, so a
                            // second success does not duplicate rows or leave the More button
                            // toggling views that are no longer shown.
                            llOrderDetailContainer.removeAllViews()
                            detailActivity.items.clear()
                            //收款人信息
                            run {
                                // The first span line is the payee name in a medium font, and an
                                // empty string when the name is null.
                                val s = SpanUtils()
                                    .appendLine(data.payeeName ?: "")
                                    .setFontFamily("sans-serif-medium")

                                // A type of exactly 1 shows a fixed label and the last ten
                                // characters of the phone number. Any other type, including null,
                                // shows the shortened bank name and the account number split into
                                // groups of three.
                                if (data.type != null && data.type == 1) {
                                    s.append("JalreVo | " + data.payeePhone?.lastTenChars())
                                        .setForegroundColor(ContextCompat.getColor(detailActivity, ColorRes2.ppColorTextNormal))
                                        .setFontSize(getDp(12), false)

                                } else {
                                    s.append(data.payeeBankName.truncateText()
                                            + " | " + data.payeeBankNo.formatGroupsOfThree())
                                        .setFontSize(getDp(12), false)
                                        .setForegroundColor(ContextCompat.getColor(detailActivity, ColorRes2.ppColorTextNormal))
                                }
                                // Unlike the rows below, the beneficiary row is built here with
                                // its styled text and a 40dp height and added straight to the
                                // container.
                                val view = OrderResultItemModel(
                                    detailActivity,
                                    1002,
                                    detailActivity.getString(StringResources.sm_beneficiary),
                                    s.create(),
                                    12f,
                                    getDp(40),
                                )
                                detailActivity.headerBinding?.llOrderDetailContainer?.addView(view)
                            }
                            //金额
                            run {

                                // A null amount is shown as zero rather than hiding the row.
                                detailActivity.addSummaryItem(
                                    1002,
                                    detailActivity.getString(CoreResourceRefs.core_amount),
                                    (data.businessAmount ?: 0L).formatCurrency(false)
                                )

                            }
                            //周期
                            run {

                                // Maps taskType to a frequency label: 1 gives "Once", 3 gives
                                // "Every" plus the weekday of the start date in the device time
                                // zone, 4 gives a day-of-month label, and null or any other value
                                // gives "Every Day".
                                val data4Frequency = when (data.taskType ?: 0) {
                                    1 -> "Once"
                                    3 -> "Every ${
                                        getDayOfWeekName(
                                            data.taskStartDate ?: 0L,
                                            TimeZone.getDefault()
                                        )
                                    }"
                                    4 -> {

                                        val calendar =
                                            Calendar.getInstance()
                                        // The start date is read as epoch milliseconds in the
                                        // device's default calendar and zone, so a null start
                                        // becomes the epoch and the day can differ across time
                                        // zones.
                                        calendar.time = Date(data.taskStartDate ?: 0L)
                                        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                                        when (dayOfMonth) {
                                            1 -> {
                                                "1st of Every Month"
                                            }
                                            2 -> {
                                                "2nd of Every Month"
                                            }
                                            3 -> {
                                                "3rd of Every Month"
                                            }
                                            // Ordinal suffixes are chosen by hand: 31 gives "31st
                                            // of Every Month", 22 gives "22nd", and 11, 12 and 13
                                            // fall to the else branch, giving for example "12th of
                                            // Every Month".
                                            21, 31 -> "${dayOfMonth}st of Every Month"
                                            22 -> "${dayOfMonth}nd of Every Month"
                                            23 -> "${dayOfMonth}rd of Every Month"
                                            else -> {
                                                "$dayOfMonth" + "th" + " of Every Month"
                                            }
                                        }
                                    }
                                    else -> "Every Day"
                                }
                                detailActivity.addSummaryItem(
                                    1002,
                                    detailActivity.getString(StringResources.sm_frequency),
                                    data4Frequency
                                )
                            }
                            //持续时间
                            run {
                                // Types 3 and 4 build the same text. A positive transferNum gives
                                // a start-to-end range plus "Totaling N transfers", and zero or
                                // null gives an open-ended "From start, with no end date". Type 1
                                // shows only the start date. Any other type always shows the
                                // range, with a null count printed as 0.
                                val data4Duration = when (data.taskType ?: 0) {
                                    1 -> DateUtils2.formatDate(data.taskStartDate)
                                    3 -> {
                                        if ((data.transferNum ?: 0) > 0) {
                                            "From ${DateUtils2.formatDate(data.taskStartDate)} to ${DateUtils2.formatDate(data.taskEndDate)}" +
                                                    "\nTotaling ${data.transferNum} transfers"
                                        } else {
                                            "From ${DateUtils2.formatDate(data.taskStartDate)}, with no end date"
                                        }
                                    }
                                    4 -> {
                                        if ((data.transferNum ?: 0) > 0) {
                                            "From ${DateUtils2.formatDate(data.taskStartDate)} to ${DateUtils2.formatDate(data.taskEndDate)}" +
                                                    "\nTotaling ${data.transferNum} transfers"
                                        } else {
                                            "From ${DateUtils2.formatDate(data.taskStartDate)}, with no end date"
                                        }
                                    }
                                    else -> "${DateUtils2.formatDate(data.taskStartDate)} to ${DateUtils2.formatDate(data.taskEndDate)}" +
                                            "\nTotaling ${data.transferNum ?: 0} transfers"
                                }
                                detailActivity.addSummaryItem(
                                    1002,
                                    detailActivity.getString(CoreResourceRefs.core_duration),
                                    data4Duration
                                )
                            }

                            run {
                                // The order ID row is hidden right away and put in items, so only
                                // the More button can reveal it. It is added even when taskNo is
                                // null.
                                val model = detailActivity.addSummaryItem(
                                    1003,
                                    detailActivity.getString(StringResources.sm_order_id),
                                    data.taskNo
                                )
                                gone(model)
                                detailActivity.items.add(model)
                            }

                            // The payment method row is created only for non-null, non-empty text
                            // and joins the same hidden, collapsible group.
                            data.payTypeDesc?.takeIf { !TextUtils.isEmpty(it) }?.let {
                                val model = detailActivity.addSummaryItem(
                                    1002,
                                    detailActivity.getString(CoreResourceRefs.core_payment_method),
                                    it
                                )
                                gone(model)
                                detailActivity.items.add(model)
                            }
                            // Notes follow the payment method rule: skipped when null or empty,
                            // otherwise hidden and toggled by More.
                            data.scheduleNote?.takeIf { !TextUtils.isEmpty(it) }?.let {
                                val model = detailActivity.addSummaryItem(
                                    1002,
                                    detailActivity.getString(CoreResourceRefs.core_notes),
                                    it
                                )
                                gone(model)
                                detailActivity.items.add(model)
                            }

                            //更多按钮
                            run {
                                // The toggle button is plain text with a trailing arrow icon and a
                                // fixed 38dp height, 20dp side padding, and a 14dp icon.
                                val btn = TextView(detailActivity)
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    getDp(38)
                                )
                                btn.setPadding(getDp(20), 0, getDp(20), 0)
                                btn.layoutParams = params
                                btn.gravity = Gravity.CENTER
                                btn.text = getStringById(CoreResourceRefs.core_more)
                                btn.setTextColor(colorInt(ColorRes2.ppColorTextNormal, detailActivity))
                                btn.textSize = 14f
                                // The button starts collapsed, so it shows the down arrow,
                                // matching the hidden state of every row in items.
                                val img = IconicsDrawable(detailActivity, IconResources.pay_Arrowdown)
                                    .apply {
                                        sizeXPx = getDp(14)
                                        sizeYPx = getDp(14)
                                        colorInt = ContextCompat.getColor(detailActivity, ColorRes2.ppColorTextNormal)
                                    }
                                btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null, img, null
                                )
                                // isSelected stores the expanded state. A click when selected
                                // hides all rows in items and restores "More" with a down arrow,
                                // and a click when not selected shows them and switches to "Less"
                                // with an up arrow.
                                btn.setOnClickListener {
                                    if (btn.isSelected) {
                                        // Each entry is cast to View, so items must only ever hold
                                        // view objects; anything else throws when the button is
                                        // clicked.
                                        detailActivity.items.forEach {
                                            gone(it as View)
                                        }
                                        btn.gravity = Gravity.CENTER
                                        btn.text = getStringById(CoreResourceRefs.core_more)
                                        btn.isSelected = false
                                        val imgDown = IconicsDrawable(detailActivity, IconResources.pay_Arrowdown)
                                            .apply {
                                                sizeXPx = getDp(14)
                                                sizeYPx = getDp(14)
                                                colorInt = ContextCompat.getColor(detailActivity, ColorRes2.ppColorTextNormal)
                                            }
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            null, null, imgDown, null
                                        )

                                    } else {
                                        detailActivity.items.forEach {
                                            visible(it as View)
                                        }
                                        // When expanded, the gravity changes from centred to
                                        // vertical-only, so the label is no longer centred
                                        // horizontally within the button.
                                        btn.gravity = Gravity.CENTER_VERTICAL
                                        btn.text = getStringById(CoreResourceRefs.core_less)
                                        btn.isSelected = true
                                        val imgUp = IconicsDrawable(detailActivity, IconResources.pay_Arrowup)
                                            .apply {
                                                sizeXPx = getDp(14)
                                                sizeYPx = getDp(14)
                                                colorInt = ContextCompat.getColor(detailActivity, ColorRes2.ppColorTextNormal)
                                            }
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            null, null, imgUp, null
                                        )
                                    }
                                }
                                // The button is added after all rows, so it always sits below the
                                // collapsible ones.
                                detailActivity.headerBinding?.llOrderDetailContainer?.addView(btn)
                            }
                        }
                        // History text is set only when completed or remaining counts are
                        // positive. Otherwise tvHistoryInfo keeps whatever text it had.
                        if ((data.successNum ?: 0) > 0 || (data.residueNum ?: 0) > 0) {
                            val s4HistoryInfo = SpanUtils()
                                .appendLine(detailActivity.getString(StringResources.sm_transfer_history))
                            // The counts line is added only for a positive transferNum. With 1
                            // completed and 3 remaining it reads "1 Transfer Completed, 3
                            // Transfers Remaining", because a count of 1 or less takes the
                            // singular.
                            if ((data.transferNum ?: 0) > 0) {
                                s4HistoryInfo.append(
                                    "${data.successNum} ${if ((data.successNum ?: 0) > 1) "Transfers" else "Transfer"} Completed"
                                            + ", ${data.residueNum} ${if ((data.residueNum ?: 0) > 1) "Transfers" else "Transfer"} Remaining"
                                )
                                    .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal, detailActivity))
                                    .setFontSize(12, true)
                            }
                            // With transferNum zero or null, this sets only the history title
                            // line.
                            detailActivity.headerBinding?.tvHistoryInfo?.text = s4HistoryInfo.create()
                        }
                        // The action container is visible only for taskStatus 1. Status 3, any
                        // other value, and null all hide it.
                        when (data.taskStatus) {

                            1 -> {

                                (detailActivity.binding as SmActivityScheduleTransferOrderDetailBinding?)?.run {
                                    visible(llActionContainer)
                                }
                            }

                            3 -> {

                                (detailActivity.binding as SmActivityScheduleTransferOrderDetailBinding?)?.run {
                                    gone(llActionContainer)
                                }
                            }
                            else -> {
                                (detailActivity.binding as SmActivityScheduleTransferOrderDetailBinding?)?.run {
                                    gone(llActionContainer)
                                }
                            }
                        }
                    }
                } else {
                    // A reply flagged as failed leaves the header as it was and shows the server's
                    // message.
                    detailActivity.showContextToast(result.respMsg)
                }
            }

            is ErrorResult -> {
                // Transport or parse errors close the dialog and show the error as a long toast.
                activity.showLoadingDialog(false, true)
                ToastUtils.showLong(resultState.error)
            }

            is LoadingState -> {
                // Every handler shows the same loading dialog, so overlapping requests share one
                // dialog.
                activity.showLoadingDialog(true, true)
            }
        }
    }

    /**
     * Handles one page of transfer history, then adds a header view for the last and/or next
     * transfer.
     */
    private fun business1(resultState: ResultState<CommonBeanResult<ScheduleTransferDetailOrderResp>>) {
        when (resultState) {
            is SuccessResult -> {
                activity.showLoadingDialog(false, true)
                val result = resultState.data
                if (result.isSuccess) {
                    val data = result.data
                    if (data != null) {
                        val historyTransferList = data.historyTransferList
                        if (historyTransferList != null) {
                            // Page 1 replaces the adapter's list and later pages append to it, so
                            // pageIndex must be set before the request is made.
                            if (detailActivity.pageIndex == 1) {
                                detailActivity.mAdapter.setList(historyTransferList)
                            } else {
                                detailActivity.mAdapter.addData(historyTransferList)
                            }

                            detailActivity.mAdapter.loadMoreModule.apply {
                                // A page with fewer than 10 entries ends paging: 7 items call
                                // loadMoreEnd, while exactly 10 call loadMoreComplete and allow
                                // another request. If the list is null, neither call is made.
                                if (10 > (data.historyTransferList?.size ?: 0)) {
                                    loadMoreEnd(false)
                                } else {
                                    loadMoreComplete()
                                }
                            }
                        }

                        // Exactly one layout is chosen: both transfers use the two-part layout,
                        // otherwise the single layout is titled last or upcoming, and with neither
                        // nothing is added.
                        var topView: View? = null
                        when {
                            //显示 last and next
                            data.lastTransfer != null && data.nextTransfer != null -> {
                                // The view is inflated with no parent, so its root layout
                                // parameters are not applied until it is added below.
                                topView = detailActivity.layoutInflater
                                    .inflate(LayoutIds.sm_layout_schedule_transfer_detail_top_twice, null)

                                topView.findViewById<TextView>(ViewIds.tvDate1).text =
                                    (data.lastTransfer?.gmtModified ?: 0L).formatDateMmDdYyyy()
                                // The status icon is loaded only for a non-empty URL, so the
                                // layout's default image stays otherwise.
                                val url = data.lastTransfer?.transferStatusIcon
                                if (!url.isNullOrEmpty()) {
                                    topView.findViewById<ImageView>(ViewIds.ivStatus)
                                        .loadRemoteImage(url)
                                }
                                topView.findViewById<TextView>(ViewIds.tvDate2).text =
                                    (data.nextTransfer?.gmtModified ?: 0L).formatDateMmDdYyyy()
                                // The next transfer's time uses an English "h:mm aa" pattern,
                                // giving for example "at 3:05 PM". The date and time both come
                                // from its gmtModified value, with null treated as the epoch.
                                topView.findViewById<TextView>(ViewIds.tvTime2).text =
                                    "at " + TimeUtils.millis2String(
                                        data.nextTransfer?.gmtModified ?: 0L,
                                        SimpleDateFormat("h:mm aa", Locale.ENGLISH)
                                    )

                            }
                            //显示last
                            data.lastTransfer != null -> {
                                // Only the last transfer is present: the single layout gets the
                                // last-transfer title, its date, and the status icon if a URL
                                // exists.
                                topView = detailActivity.layoutInflater
                                    .inflate(LayoutIds.sm_layout_schedule_transfer_detail_top_single, null)
                                topView.findViewById<TextView>(ViewIds.tvTitle).text =
                                    getStringById(StringResources.sm_last_transfer)
                                topView.findViewById<TextView>(ViewIds.tvTime).text =
                                    (data.lastTransfer?.gmtModified ?: 0L).formatDateMmDdYyyy()
                                val url = data.lastTransfer?.transferStatusIcon
                                if (!url.isNullOrEmpty()) {
                                    topView.findViewById<ImageView>(ViewIds.ivStatus)
                                        .loadRemoteImage(url)
                                }
                            }
                            //显示next
                            data.nextTransfer != null -> {
                                // Only the next transfer is present: the single layout uses the
                                // short date-time format and loads no status icon.
                                topView = detailActivity.layoutInflater
                                    .inflate(LayoutIds.sm_layout_schedule_transfer_detail_top_single, null)
                                topView.findViewById<TextView>(ViewIds.tvTitle).text =
                                    getStringById(StringResources.sm_upcoming_transfer)
                                topView.findViewById<TextView>(ViewIds.tvTime).text =
                                    (data.nextTransfer?.gmtModified ?: 0L).formatDateTimeShort()
                            }
                        }
                        // No earlier top view is removed, so each successful reply, including
                        // later pages, adds another view to coreClOrderResult.
                        if (topView != null) {
                            detailActivity.headerBinding?.coreClOrderResult?.addView(topView)
                        }
                    }

                } else {
                    detailActivity.showContextToast(result.respMsg)
                }
            }

            is ErrorResult -> {
                activity.showLoadingDialog(false, true)
                ToastUtils.showLong(resultState.error)
            }

            is LoadingState -> {
                activity.showLoadingDialog(true, true)
            }
        }
    }

    /**
     * Handles the cancel request. Success closes the detail screen and shows a confirmation, and a
     * failure keeps the screen open with the server's message.
     */
    private fun business2(resultState: ResultState<CommonResult>) {
        when (resultState) {
            is SuccessResult -> {
                activity.showLoadingDialog(false, true)
                val result = resultState.data
                if (result.isSuccess) {
                    // The activity is finished before the toast, and the toast goes through
                    // ToastUtils rather than the closing screen.
                    detailActivity.finish()
                    ToastUtils.showLong("Successfully Cancelled")
                } else {
                    detailActivity.showContextToast(result.respMsg)
                }
            }

            is ErrorResult -> {
                activity.showLoadingDialog(false, true)
                ToastUtils.showLong(resultState.error)
            }

            is LoadingState -> {
                activity.showLoadingDialog(true, true)
            }
        }
    }

    /**
     * branch is fixed at construction and picks one handler for every state. Because of type
     * erasure, each cast checks only that the value is a ResultState, so a payload of the wrong
     * type fails later, when the handler reads its data. A null state throws at the cast, since
     * the target type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        resultState: Any?
    ) = when (branch) {
        0 -> business0(resultState as ResultState<CommonBeanResult<ScheduleTransferOrderResp>>)
        1 -> business1(resultState as ResultState<CommonBeanResult<ScheduleTransferDetailOrderResp>>)
        else -> business2(resultState as ResultState<CommonResult>)
    }
}

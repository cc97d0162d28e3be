/*
 * An observable value that turns server booking data into display data each time it is set.
 * ObservableProperty calls afterChange only on later sets, not for the initial value. Kind 0 backs
 * BookingDetailController.orderData. Each assignment maps the detail response into an Order and a
 * MapMarker2 and stores both on the controller, then redraws the whole detail page by reading them
 * back through page.presenter. Kind 1 holds a history list, converts each entry into an Order and
 * replaces the history page's items. The kind-1 constructor passes the page as context, the loader
 * as host and the list as the initial value.
 */
package app.atm.ui

import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import app.clicks.AgentLocationClickListener
import app.dispatch.DispatchRunnable
import app.task.TaskRunnable
import app.valrebex.dialog.ClickHandler
import app.model.MapMarker2
import app.model.Order
import kotlin.properties.ObservableProperty as ObservableFieldBase
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentDetailResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentHistoryResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage
import kotlin.reflect.KProperty
import com.galviza.jalrevo.R as CoreR
import com.galviza.jalrevo.R as P2pR

/**
 * Observable value shared by two owners:
 * kind 0 holds the order data of [BookingDetailController] and renders [BookingDetailPage] when it changes,
 * kind 1 holds the booking history list and converts it into [Order] items for [BookingHistoryPage].
 */
class BookingObserver private constructor(
    val kind: Int,
    val context: Any,
    val host: Any,
    initialValue: Any?,
) : ObservableFieldBase<Any?>(initialValue) {

    /** kind 0: order data of the booking detail page */
    constructor(context: BookingDetailController, host: BookingDetailPage) :
        this(0, context, host, null)

    /** kind 1: booking history list */
    constructor(context: ArrayList<*>, host: BookingHistoryPage, loader: BookingHistoryLoader) :
        this(1, host, loader, context)

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // Only kind 0 is matched by value; every other kind takes the history-list branch.
        when (kind) {
            0 -> {
                // Assigning null or another type to orderData throws here, so the render below
                // always has a detail response.
                newValue as QueryAppointmentDetailResp.DataBean
                val controller = context as BookingDetailController
                // 转换成通用订单对象的属性
                val bookData = Order()
                // Server orderStatus collapses into five display states: 1→1, 4→2, 9→3, 13→4, and
                // any other code, for example 3 or 14, becomes 5. Later switches use these display
                // states. Only the state-5 text reads the raw orderStatus again from orderData.
                bookData.status = when (newValue.orderStatus) {
                    1 -> 1
                    4 -> 2
                    9 -> 3
                    13 -> 4
                    else -> 5
                }
                bookData.currentSystemTime = newValue.systemTime
                // The local clock at conversion time. It goes to the countdown view as
                // lastTickMillis next to the server time.
                bookData.localCurrentTime = System.currentTimeMillis()
                bookData.startTime = newValue.bookingStartTime
                bookData.endTime = newValue.bookingEndTime
                bookData.isMissed = newValue.missType
                bookData.depositAmount = newValue.depositMoney
                bookData.amount = newValue.bookingMoney
                bookData.isChanged = newValue.changeAmountType
                bookData.bookingCode = newValue.bookingCode
                // 创建时间/预约完成时间
                bookData.createTime = newValue.createTime
                bookData.finishTime = newValue.finishTime
                bookData.completionTime = newValue.completionTime
                bookData.chronologyBeginTime = newValue.chronologyBeginTime
                bookData.chronologyEndTime = newValue.chronologyEndTime
                bookData.uniqueId = newValue.orderNo
                // This must be stored before any view work, because the render reads everything
                // through page.presenter.appointmentBean rather than through bookData.
                controller.appointmentBean = bookData
                // 转换成通用地图对象的属性
                val agentData = MapMarker2()
                agentData.name = newValue.merchantName
                agentData.address = newValue.networkAddress
                agentData.phone = newValue.merchantPhone
                agentData.lat = newValue.latitude
                agentData.lon = newValue.longitude
                controller.agentBean = agentData
                // The host is the detail page. All later view updates go through the page held by
                // its viewHolder.
                val viewHelper = (host as BookingDetailPage).viewHolder
                val page = viewHelper.page
                page.backgroundImage.visible()
                page.appointDetailView.statusIcon.visibility = View.VISIBLE
                page.appointDetailView.copyButton.visibility = View.VISIBLE
                page.agentItemView.phoneButton.visibility = View.VISIBLE
                page.agentItemView.navigationButton.visibility = View.VISIBLE
                // Only display states 1 and 3 show the countdown. It gets the chronology window
                // plus the server and local time pair taken from this response.
                when (page.presenter.appointmentBean.status) {
                    1, 3 -> {
                        page.timeCountView().visible()
                        page.timeCountView().startMillis = page.presenter.appointmentBean.chronologyBeginTime
                        page.timeCountView().endMillis = page.presenter.appointmentBean.chronologyEndTime
                        page.timeCountView().remainingMillis = page.presenter.appointmentBean.currentSystemTime
                        page.timeCountView().lastTickMillis = page.presenter.appointmentBean.localCurrentTime
                        // restart the countdown from the new times
                        val timer = page.timeCountView().timer
                        (timer.primary as Handler).removeCallbacksAndMessages(null)
                        // Pending handler messages are removed and queueing is reset before a
                        // fresh tick is posted, so a repeated response does not leave two tick
                        // chains running on the same handler.
                        timer.queueing = false
                        val restartTimer = page.timeCountView().timer
                        (restartTimer.primary as Handler).post(TaskRunnable(restartTimer, 14))
                    }
                    else -> page.timeCountView().gone()
                }
                // The mapping only produces states 1–5, so the empty label is never chosen in this
                // branch.
                page.statusLabelView().text = when (page.presenter.appointmentBean.status) {
                    1 -> page.getString(P2pR.string.p2p_str_awaiting_confirmation)
                    2 -> page.getString(P2pR.string.p2p_str_awaiting_withdrawal)
                    3 -> page.getString(P2pR.string.p2p_str_awaiting_payment)
                    4 -> page.getString(CoreR.string.core_completed)
                    5 -> page.getString(CoreR.string.core_cancelled)
                    else -> ""
                }
                // A new ClickHandler replaces the previous listener on every render.
                page.statusLabelView().setOnClickListener(
                    ClickHandler(
                        viewHelper,
                        23
                    )
                )
                // 预约状态文字描述
                var statusText: CharSequence = ""
                when (page.presenter.appointmentBean.status) {
                    1 -> statusText =
                        "Booking deposit payment completed. Kindly wait for the Agent to confirm booking to receive your booking code"
                    // isMissed picks the red extended-appointment notice over the regular pickup
                    // text.
                    2 -> if (page.presenter.appointmentBean.isMissed) {
                        val extendedText =
                            SpannableString("Appointment has been extended by 4 hours. Please go as soon as possible")
                        extendedText.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FE5455")),
                            0,
                            extendedText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        statusText = extendedText
                    } else {
                        statusText =
                            "Please visit the Agent location at the appointment time with your Booking Code to pick up your notes. Fund balance in advance to reduce the waiting time at location"
                        val tmpSpannableString = SpannableString(statusText)
                        val text = "Fund balance"
                        // The link covers "Fund balance" only if that phrase is found in the
                        // sentence (start >= 0). Rewording the sentence without the phrase drops
                        // the link without any error.
                        val start = statusText.indexOf(text, 0)
                        val end = start + text.length
                        if (start >= 0) {
                            tmpSpannableString.setSpan(
                                LinkSpan(page, 0),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // statusText now holds the spanned copy, so the link span reaches the text
                        // view.
                        statusText = tmpSpannableString
                    }
                    3 -> statusText =
                        "The system has initiated a payment request. Booking will be cancelled if payment is not made within 10 minutes and the booking fee will not be refunded"
                    4 -> statusText =
                        "Payment Completed, please collect your notes from the Agent"
                    // State 5 covers many raw codes, so the text is chosen from
                    // orderData.orderStatus. 2 or 5 gives the refundable cancellation, 3 the agent
                    // decline, 6, 7, 8 or 10 the non-refundable cancellation, and 14 or 15 the
                    // agent cancellation. Any other code, for example 11, keeps the empty
                    // statusText.
                    5 -> statusText = if (page.presenter.orderData
                            ?.orderStatus == 2 || page.presenter.orderData?.orderStatus == 5
                    ) {
                        "You canceled the reservation order, the deposit you paid will be refunded in the same way you paid it"
                    } else if (page.presenter.orderData?.orderStatus == 3) {
                        "Sorry, the Agent declined your booking. The booking deposit will be refunded into your Walletly Balance"
                    } else if (page.presenter.orderData?.orderStatus == 6 || page.presenter.orderData?.orderStatus == 7 || page.presenter.orderData?.orderStatus == 8 || page.presenter.orderData?.orderStatus == 10) {
                        "Your booking has been cancelled however, the booking deposit will not be refunded"
                    } else if (page.presenter.orderData?.orderStatus == 14 || page.presenter.orderData?.orderStatus == 15) {
                        "Sorry, this withdrawal booking has been cancelled by the agent. Your booking deposit will be refunded to the payment method you used. Kindly try again with another location"
                    } else {
                        statusText
                    }
                }
                val colorNormal: Int = Color.parseColor("#99202046")
                val colorWarning: Int = Color.parseColor("#FE5455")
                // Only state 2 with isMissed uses the warning colour, which matches the red span of
                // that message.
                if (page.presenter.appointmentBean
                        .status == 2
                ) {
                    if (page.presenter.appointmentBean.isMissed) {
                        page.statusTextView().setTextColor(colorWarning)
                    } else {
                        page.statusTextView().setTextColor(colorNormal)
                    }
                } else {
                    page.statusTextView().setTextColor(colorNormal)
                }
                page.statusTextView().text = statusText
                // 是否可以点击
                try {
                    // The link span in state 2 receives taps only with a LinkMovementMethod. Any
                    // exception from these two setters is swallowed.
                    page.statusTextView().movementMethod = LinkMovementMethod.getInstance()
                    // A transparent highlight keeps a colour block from appearing over the tapped
                    // link.
                    page.statusTextView().highlightColor = Color.TRANSPARENT
                } catch (ignored: Exception) {
                }
                // Passes six positional values from the converted order: status, server time,
                // start time, finish time, missed flag and booking code.
                page.appointDetailView.bindAppointment(
                    page.presenter.appointmentBean.status,
                    page.presenter.appointmentBean.currentSystemTime,
                    page.presenter.appointmentBean.startTime,
                    page.presenter.appointmentBean.finishTime,
                    page.presenter.appointmentBean.isMissed,
                    page.presenter.appointmentBean.bookingCode
                )
                page.agentItemView.setName(page.presenter.agentBean.name)
                page.agentItemView.setAddress(page.presenter.agentBean.address)
                page.agentItemView.setPhone(page.presenter.agentBean.phone)
                val toLat = page.presenter.agentBean.lat
                val toLng = page.presenter.agentBean.lon
                // The coordinates are copied now, so the navigation listener keeps this response's
                // location even after agentBean is replaced.
                page.agentItemView.navigationButton.setOnClickListener(
                    AgentLocationClickListener(page.agentItemView, toLat, toLng)
                )
                // 预约金额
                page.bookingDetailView().setBookAmount(page.presenter.appointmentBean.amount)
                val depositAmount: Long = page.presenter.appointmentBean.depositAmount
                page.bookingDetailView().depositItem.setName("Booking Deposit")
                page.bookingDetailView().depositItem.setValue(
                    CommonUtils.formatCurrency(depositAmount, false)
                )
                // The payment amount is shown only for completed bookings (state 4), as amount
                // minus deposit. For example, 5000 − 100 gives 4900. Every other state passes 0.
                if (page.presenter.appointmentBean.status == 4) {
                    page.bookingDetailView().setPaymentAmount(
                        page.presenter.appointmentBean.amount - page.presenter.appointmentBean.depositAmount
                    )
                } else {
                    page.bookingDetailView().setPaymentAmount(0)
                }
                // 预约数据有变更
                page.bookingDetailView().changeLabel.visibility =
                    if (page.presenter.appointmentBean.isChanged) View.VISIBLE else View.GONE
                // orderData was just set to newValue, which the earlier cast required to be
                // non-null, so the !! does not fail here. payStatus 21 only toggles the arrow
                // icon; the click action is attached in every case.
                val hasPaymentDetail: Boolean =
                    page.presenter.orderData!!.payStatus == 21
                val detailClick = DispatchRunnable(
                    page,
                    21
                )
                page.bookingDetailView().paymentDetailItem.rightIcon.visibility =
                    if (hasPaymentDetail) View.VISIBLE else View.GONE
                page.bookingDetailView().paymentDetailItem.setName("Payment Detail")
                page.bookingDetailView().paymentDetailItem.setAction(detailClick)
                // 预约号
                page.bookingDetailView().setBookingID(page.presenter.appointmentBean.uniqueId)
                page.bookingDetailView().setStartTime(page.presenter.appointmentBean.createTime)
                // 完成时间
                if (page.presenter.appointmentBean.status == 5 || page.presenter.appointmentBean.status == 4) {
                    page.bookingDetailView().setCompletedTime(page.presenter.appointmentBean.completionTime)
                } else {
                    page.bookingDetailView().setCompletedTime(0)
                }
                // The secondary button (kind 1, cancel dialog) shows in states 1–3 and the primary
                // button (kind 2, cashier desk) only in state 3. States 4 and 5 hide the whole
                // button row.
                when (page.presenter.appointmentBean.status) {
                    1 -> {
                        page.buttonLayoutView().visible()
                        page.secondaryButtonView().visible()
                        page.primaryButtonView().gone()
                    }
                    2 -> {
                        page.buttonLayoutView().visible()
                        page.secondaryButtonView().visible()
                        page.primaryButtonView().gone()
                    }
                    3 -> {
                        page.buttonLayoutView().visible()
                        page.secondaryButtonView().visible()
                        page.primaryButtonView().visible()
                    }
                    4 -> {
                        page.buttonLayoutView().gone()
                    }
                    5 -> {
                        page.buttonLayoutView().gone()
                    }
                }
                // Both listeners are reattached on every render, whether or not their buttons are
                // visible.
                page.secondaryButtonView().setOnP2PButtonClickListener(
                    BookingActionListener(
                        page,
                        1
                    )
                )
                page.primaryButtonView().setOnP2PButtonClickListener(
                    BookingActionListener(
                        page,
                        2
                    )
                )
            }
            else -> {
                // Every element must be a QueryAppointmentHistoryResp.ListBean, otherwise the cast
                // inside the loop throws.
                val list = newValue as ArrayList<*>
                // For kind 1, context holds the history page because the secondary constructor
                // swaps the page and loader into context and host.
                val page = context as BookingHistoryPage
                val historyState = page.historyState
                val items = ArrayList<Any?>()
                for (i in list.indices) {
                    val data = list[i] as QueryAppointmentHistoryResp.ListBean
                    // 转换成通用属性
                    val bookData = Order()
                    // This is the same orderStatus-to-display-state mapping as the detail branch,
                    // so list rows and the detail page agree.
                    bookData.status = when (data.orderStatus) {
                        1 -> 1
                        4 -> 2
                        9 -> 3
                        13 -> 4
                        else -> 5
                    }
                    bookData.currentSystemTime = data.systemTime
                    bookData.appointTime = data.bookingStartTime
                    bookData.isStart = false
                    // isMissed ends as data.missType, because the later assignment overwrites this
                    // false.
                    bookData.isMissed = false
                    bookData.startTime = data.bookingStartTime
                    bookData.endTime = data.bookingEndTime
                    bookData.isMissed = data.missType
                    bookData.agentName = data.merchantName
                    bookData.amount = data.bookingMoney
                    bookData.bookingCode = data.bookingCode
                    bookData.isChanged = data.changeAmountType
                    bookData.uniqueId = data.orderNo
                    items.add(bookData)
                }

                // The page state gets its own copy rather than the local items list.
                historyState.items = ArrayList(items)
                // The content layout follows the server list: it is hidden when the list is empty
                // and shown otherwise.
                if (list.isNotEmpty()) {
                    page.viewHelper.page.contentLayout.visible()
                } else {
                    page.viewHelper.page.contentLayout.gone()
                }
            }
        }
    }
}

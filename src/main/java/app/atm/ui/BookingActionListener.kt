/*
 * Handles the booking detail page's two buttons and its pull-to-refresh. For kind 1 it builds a
 * confirmation dialog whose message depends on the converted booking status and, for status 2, on
 * whether the server time has reached the booking start. Confirming hands the cancellation to
 * BookingDetailClickListener action 1. Any other kind starts CashierDeskPage for the loaded
 * booking's unique id. A refresh asks the controller to query the order detail again.
 */
package app.atm.ui

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog3.MessageDialog
import app.dialog3.DialogBuilder as MessageDialogBuilder
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.R as CoreR
import com.galviza.jalrevo.R as P2pR

/**
 * Actions of the booking detail page:
 * - 1: asks whether to cancel the booking
 * - any other kind: opens the cashier desk for the booking
 * A refresh reloads the order detail.
 */
class BookingActionListener(
    val context: BookingDetailPage,
    val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener, P2PButton.OnP2PButtonClickListener {

    override fun onClick() {
        when (kind) {
            1 -> {
                // fails early if the booking has not been loaded yet
                context.presenter.appointmentBean
                // 取消预约
                val page = context.viewHolder.page
                // Statuses are the display states from BookingObserver. In state 2 the no-refund
                // warning appears once currentSystemTime >= startTime: server time 1000 with start
                // 900 warns, start 1100 does not. States 4, 5 and any other state give an empty
                // message.
                val content: String = when (page.presenter.appointmentBean.status) {
                    1 -> "You already booked an appointment and you are just few steps away from getting your notes"
                    2 ->
                        if (page.presenter.appointmentBean.currentSystemTime >= page.presenter.appointmentBean.startTime) {
                            "This is the last step to getting your notes. If you cancel now, the N100 booking deposit will not be refunded"
                        } else {
                            "You already booked an appointment and you are just few steps away from getting your notes"
                        }
                    3 ->
                        "This is the last step to getting your notes cash. If you cancel now, the N100 booking deposit will not be refunded"
                    else -> ""
                }
                val title = MessageDialog.trimText("Cancel Booking Request?")
                val messageText = page.getString(P2pR.string.p2p_cancel_order_text)
                val btnCancel = page.getString(CoreR.string.core_later)
                val builder = MessageDialogBuilder(page)
                builder.title = title
                builder.message = content
                builder.positiveText = messageText
                // Only the positive button acts, handing cancellation to BookingDetailClickListener action 1.
                builder.positiveListener = BookingDetailClickListener(page, 1)
                builder.negativeText = btnCancel
                builder.negativeListener = null
                val dialog = builder.create()
                dialog.show()
            }
            else -> {
                val order = context.presenter.appointmentBean
                // This throws ClassCastException if uiState holds anything other than a
                // BookingDetailOwner.
                val owner = context.uiState.value as BookingDetailOwner
                val orderId = order.uniqueId
                // This shadows the constructor's context, so from here on context means the
                // owner's page, and that page launches the activity.
                val context = owner.page
                // 跳转到收银台页面
                val intent = Intent(context, CashierDeskPage::class.java)
                // The receiving page must read the same string keys, TYPE and BOOKING_ID.
                intent.putExtra("TYPE", 2)
                intent.putExtra("BOOKING_ID", orderId)
                context.startActivity(intent)
            }
        }
    }

    override fun onRefresh() {
        context.presenter.loadOrderDetail()
    }
}

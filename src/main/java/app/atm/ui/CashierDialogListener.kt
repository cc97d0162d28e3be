/*
 * Routes callbacks from three payment dialogs back to the cashier desk page, with the mode value
 * picking the reaction. Paying and closing behave the same in every mode. Handling an order id
 * either creates a balance payment order (mode 0) or opens the booking detail page.
 */
package app.atm.ui

import android.content.Intent
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayBalancePaymentDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog

class CashierDialogListener(
    val page: CashierDeskPage,
    val mode: Int
) : PayByNoticeDialog.Listener,
    PayByNoticeDialog.CloseListener,
    PayDepositDialog.Listener,
    PayBalancePaymentDialog.Listener {

    override fun onClick() {
        when (mode) {
            // Payment is handed to the PayByOrderAction held by the page's noticePresenter; the
            // cast throws if that lazy holds another type.
            3 -> (page.noticePresenter.value as PayByOrderAction).pay()
            else -> (page.noticePresenter.value as PayByOrderAction).pay()
        }
    }

    override fun onClose() {
        when (mode) {
            2 -> page.finish()
            4 -> page.finish()
            else -> page.finish()
        }
    }

    /**
     * orderId must be non-null in both branches, because a null reaches !! and throws.
     */
    override fun onHandle(orderId: String?) {
        when (mode) {
            0 -> page.cashierController().createBalancePaymentOrder(orderId!!)
            else -> {
                // The desk page itself starts the booking detail.
                val context = page
                val intent = Intent(
                    context,
                    BookingDetailPage::class.java
                ).apply {
                    putExtra("APPOINTMENT_ORDER_ID", orderId!!)
                }
                context.startActivity(intent)
            }
        }
    }
}

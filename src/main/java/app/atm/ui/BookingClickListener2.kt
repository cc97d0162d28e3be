/*
 * Opens a screen for one order when a view is tapped, and the constructor's mode picks the target:
 * mode 0 starts CashierDeskPage and any other value starts BookingDetailPage. Both paths pass the
 * order's uniqueId as an extra and start the activity from the context held by the page's
 * stateHolder.
 */
package app.atm.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import app.model.Order

class BookingClickListener2(
    private val page: NearbyAgent2Page,
    private val booking: Order,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val bookingId = booking.uniqueId
                val context: Context = page.stateHolder.page
                val intent = Intent(context, CashierDeskPage::class.java)
                intent.putExtra("BOOKING_ID", bookingId)
                // The other extras for mode 0 are fixed values, not order data: TYPE 2, an empty
                // agent name, amount 0 and the change label turned off.
                intent.putExtra("TYPE", 2)
                intent.putExtra("AGENT_NAME", "")
                intent.putExtra("AMOUNT", 0L)
                intent.putExtra("IS_SHOW_CHANGE_LABEL", false)
                context.startActivity(intent)
            }
            else -> {
                val uniqueId = booking.uniqueId
                val stateHolder = page.stateHolder
                val intent = Intent(stateHolder.page, BookingDetailPage::class.java)
                intent.putExtra("APPOINTMENT_ORDER_ID", uniqueId)
                stateHolder.page.startActivity(intent)
            }
        }
    }
}

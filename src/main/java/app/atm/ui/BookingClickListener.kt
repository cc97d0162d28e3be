package app.atm.ui

import android.content.Intent
import android.view.View
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import app.model.Order

/**
 * viewType 0 opens CashierDeskPage with TYPE 2 and BOOKING_ID. Any other value opens
 * BookingDetailPage with APPOINTMENT_ORDER_ID. Both pass the order's unique id and start from the
 * ref's page.
 */
class BookingClickListener(
    val page: BookingHistoryPage,
    val order: Order,
    val viewType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (viewType) {
            0 -> {
                // Navigate to cashier desk
                val ref = page.refLazy.value as BookingHistoryRef
                val bookingId = order.getUniqueId()
                val context = ref.page
                
                // The extra keys must match the names the target page reads.
                val intent = Intent(context, CashierDeskPage::class.java)
                    .putExtra("TYPE", 2)
                    .putExtra("BOOKING_ID", bookingId)
                context.startActivity(intent)
            }
            else -> {
                // Navigate to booking detail page
                val ref = page.refLazy.value as BookingHistoryRef
                val bookingId = order.getUniqueId()
                val context = ref.page
                
                val intent = Intent(context, BookingDetailPage::class.java)
                    .putExtra("APPOINTMENT_ORDER_ID", bookingId)
                context.startActivity(intent)
            }
        }
    }
}

/*
 * Renders booking history orders as RecyclerView rows and restyles each row by its order status.
 * Assigning a new list to data redraws every row. Each bind first applies the row's default look,
 * then sets status text and which parts are shown for status codes 1 to 5. It then fills a
 * schedule label built from the start and end hours, the agent name, the formatted amount and the
 * booking code. Tapping the row or the title view opens BookingClickListener with the order and
 * kind 1.
 */
package app.atm.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.prefs.AppUtils2 as AppUtils
import app.callback.ViewValueSupplier
import app.model.Order
import app.resources9.ResourceIds as CoreResourceRefs
import app.text.UtilHelpers
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import app.resources2.LayoutRes
import app.p2p.resources.P2pStringIds
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage
import java.util.Calendar
import kotlin.properties.Delegates

class BookingHistoryAdapter(private val page: BookingHistoryPage) :
    RecyclerView.Adapter<OrderViewHolder>() {
    /**
     * The observable delegate fires only when data is assigned, even with the same list, and then
     * redraws every row; adding to or removing from the list in place does not refresh the rows.
     */
    var data by Delegates.observable(arrayListOf<Order>()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // The page is the inflation context; attachToRoot is false because RecyclerView attaches
        // the row itself.
        val view = LayoutInflater.from(page)
            .inflate(LayoutRes.p2p_booking_history_item_layout, parent, false)
        return OrderViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        with(holder.itemView) {
            // The row's default look (ViewValueSupplier kind 23) is applied on every bind, before
            // the status-specific styling below.
            ViewValueSupplier(holder, 23).invoke()
            val item = data[position]
            item.apply {
                // A status outside 1 to 5 gets no status text or extra views here and keeps only
                // the default look.
                when (status) {
                    1 -> holder.statusTextView().text =
                        page.getString(P2pStringIds.p2p_str_awaiting_confirmation)

                    2 -> {
                        (holder.dateView.value as View).visible()
                        // The phone view is shown only for a missed order and is explicitly hidden
                        // otherwise, so a recycled row does not keep it from an earlier bind.
                        if (isMissed) (holder.phoneView.value as View).visible() else (holder.phoneView.value as View).gone()
                        holder.statusTextView().text =
                            page.getString(P2pStringIds.p2p_str_awaiting_withdrawal)
                        (holder.agentNameView.value as View).visible()
                    }

                    3 -> {
                        holder.statusTextView().text = page.getString(P2pStringIds.p2p_str_awaiting_payment)
                        (holder.agentNameView.value as View).visible()
                        (holder.titleView.value as View).visible()
                        // The reference view follows isChanged both ways, for the same recycling
                        // reason.
                        if (isChanged) {
                            (holder.referenceView.value as View).visible()
                        } else {
                            (holder.referenceView.value as View).gone()
                        }
                    }

                    // Statuses 4 and 5 share the same dark card background and fixed text colour
                    // and differ only in the status string.
                    4 -> {
                        (holder.actionButton.value as CardView).setCardBackgroundColor(
                            ContextCompat.getColor(
                                page,
                                ColorRes.ppColorBackgroundDark
                            )
                        )
                        holder.statusTextView().setTextColor(Color.parseColor("#858A8F"))
                        holder.statusTextView().text = page.getString(CoreResourceRefs.core_completed)
                    }

                    5 -> {
                        (holder.actionButton.value as CardView).setCardBackgroundColor(
                            ContextCompat.getColor(
                                page,
                                ColorRes.ppColorBackgroundDark
                            )
                        )
                        holder.statusTextView().setTextColor(Color.parseColor("#858A8F"))
                        holder.statusTextView().text = page.getString(CoreResourceRefs.core_cancelled)
                    }
                }
                holder.apply {
                    // Calendar uses the device's default time zone, so the hours come from local
                    // time and range from 0 to 23.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = startTime
                    start = calendar.get(Calendar.HOUR_OF_DAY)
                    calendar.timeInMillis = endTime
                    end = calendar.get(Calendar.HOUR_OF_DAY)

                    // Hours from 12 take "pm" and hours above 12 lose 12, so 15 gives "3pm". Earlier
                    // hours keep "am", with 0 shown as 12, so 9 gives "9am".
                    val startStr = if (start >= 12) UtilHelpers.concatIntAndString(if (start > 12) start - 12 else 12, "pm")
                        else UtilHelpers.concatIntAndString(if (start == 0) 12 else start, "am")

                    // The end hour follows the same rule as the start, so 12 gives "12pm" and 0
                    // gives "12am".
                    val endStr = if (end >= 12) UtilHelpers.concatIntAndString(if (end > 12) end - 12 else 12, "pm")
                        else UtilHelpers.concatIntAndString(if (end == 0) 12 else end, "am")

                    // The day label is computed from currentSystemTime relative to appointTime.
                    val relativeLabel = AppUtils.getRelativeDayLabel(currentSystemTime, appointTime)
                    // For a start hour of 9 and an end hour of 15 this gives the relative label
                    // followed by "9am-3pm".
                    val scheduleLabel = "$relativeLabel $startStr-$endStr"
                    (detailsView.value as TextView).text = scheduleLabel
                    (cancelButton.value as TextView).text = agentName
                    (agentAddressView.value as TextView).text = CommonUtils.formatCurrency(amount, false)
                    (amountView.value as TextView).text = bookingCode
                }

                // The pay card opens the same detail screen as a row tap.
                (holder.titleView.value as View).setOnClickListener(BookingClickListener(page, this, 1))
            }
            // The whole row opens the same detail screen through BookingClickListener with kind 1.
            setOnClickListener(BookingClickListener(page, item, 1))
        }
    }
}

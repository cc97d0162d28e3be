/*
 * Handles taps on the create screen's payment list. It stores the tapped type as payType and marks
 * only the matching items as selected.
 */
package app.dispatch3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity

internal class ScheduleTransferPaymentClickListener(
  private val activity: ScheduleTransferCreateActivity,
) : OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    with(activity) {
      val selectPayItem = paymentAdapter.getItem(position)
      // Tapping the current type returns before any redraw.
      if (selectPayItem.paymentType == payType) return

      payType = selectPayItem.paymentType

      // Items are matched by paymentType, so every item sharing the chosen type is flagged.
      paymentAdapter.data.forEach { pay ->
        pay.defaultOption = pay.paymentType == payType
      }
      paymentAdapter.notifyDataSetChanged()
    }
  }
}

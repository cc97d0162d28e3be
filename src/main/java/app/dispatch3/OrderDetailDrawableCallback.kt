/*
 * Configures an IconicsDrawable passed in as a function argument, setting its size in dp and its
 * tint for the schedule transfer order detail screen. kind is fixed at construction.
 */
package app.dispatch3

import app.tint.setIconColorInt
import app.icons.DrawableUtils
import app.theme.ColorRes2
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity

// Both kinds size the icon to 16 and tint it with the assist text color.
internal class OrderDetailDrawableCallback(
  private val activity: ScheduleTransferOrderDetailActivity,
  private val kind: Int,
) : Function1<IconicsDrawable, Unit> {

  override fun invoke(icon: IconicsDrawable) {
    with(activity) {
      when (kind) {
        0 -> {
          DrawableUtils.setSizeDp(icon, 16)
          // The tint is looked up from the activity on each call and is not cached in a field.
          icon.setIconColorInt(colorInt(ColorRes2.ppColorTextAssist, activity))
        }
        else -> {
          DrawableUtils.setSizeDp(icon, 16)
          icon.setIconColorInt(colorInt(ColorRes2.ppColorTextAssist, activity))
        }
      }
    }
  }
}

/*
 * Gives the create activity's verification request code a PIN-authentication getter name.
 */
package app.dispatch3

import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity

internal object ScheduleTransferCodes {
  fun getREQUEST_CODE_AUTH_BY_PIN() =
      ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY
}

/*
 * Gives the V2 create activity's token request code a PIN-authentication getter name.
 */
package app.dispatch3

import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity

internal object ScheduleTransferV2Codes {
  fun getREQUEST_CODE_AUTH_BY_PIN() =
      ScheduleTransferCreateV2Activity.REQUEST_CODE_TOKEN
}

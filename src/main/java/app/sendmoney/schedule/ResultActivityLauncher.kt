/*
 * Starts the schedule-transfer result screen with a created order attached as an intent extra.
 */
package app.sendmoney.schedule

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableCreateOrderResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableResultActivity
import kotlin.jvm.internal.DefaultConstructorMarker

class ResultActivityLauncher
private constructor() {
    // Ignores its marker argument and delegates to the private constructor.
    constructor(marker: DefaultConstructorMarker?) : this()

    fun startActivity(context: Context, result: ScheduleTransferForBankUnstableCreateOrderResp) {
        context.startActivity(
            Intent(context, ScheduleTransferForBankUnstableResultActivity::class.java)
                .putExtra(INTENT_KEY_REQUEST_RESULT, result),
        )
    }

    companion object {
        /**
         * The receiving screen must read the extra back with this same key.
         */
        const val INTENT_KEY_REQUEST_RESULT = "request_result"
    }
}

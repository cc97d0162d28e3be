/*
 * Runs one polling round for an order's result: it waits, asks for the order detail, then
 * lengthens the next wait. The delay lives on the activity, so each round reads the value the
 * previous round left there.
 */
package r2c.result.callback

import kotlinx.coroutines.delay
import app.viewmodel.R2CDetailAction
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashResultActivity
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashResultViewModel

class Recharge2CashResultPoller(private val activity: Recharge2CashResultActivity) {

    /**
     * Suspends for the current delay before each request, so it must run inside a coroutine.
     */
    suspend fun poll() {
        delay(activity.retryDelay)
        val viewModel = activity.viewModel as Recharge2CashResultViewModel
        AppToolkit.runRequest(viewModel, { R2CDetailAction(activity.orderNo).run() }, viewModel.resultData, 0L, false, false, 28)
        // 递增轮询延迟时间, 达到上限后不再增加
        if (activity.retryDelay < Recharge2CashResultConstants.DEFAULT_DELAY_TIME) {
            // Starting at 1000 ms, the delays run 1000, 2500, 4000 and 5500, after which the check
            // stops further growth.
            activity.retryDelay = activity.retryDelay + 1500
        }
    }
}

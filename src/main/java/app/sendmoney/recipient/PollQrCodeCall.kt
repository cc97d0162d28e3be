/*
 * Polls the QR code service in a loop while the scope is active. Each successful result goes to
 * the view model, then the loop sleeps for the server's interval, or until just before the code
 * expires. The loading flag is cleared after the first answer, when a request throws, and when the
 * loop ends.
 */
package app.sendmoney.recipient

import app.sendmoney.api.AppCaches
import com.galviza.jalrevo.send_money.bean.req.calvabex.GetQrCodeReq
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexPassengerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PollQrCodeCall(
    private val autoPoll: Boolean,
    private val viewModel: CalvaBexPassengerViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The auto-poll flag goes out with every request until a successful result has been
        // handled, then it is sent as false.
        var pendingAutoPoll = autoPoll
        var firstRequest = true
        try {
            while (scope.isActive) {
                val result = runCatching {
                    AppCaches.cache.service.getQrCode(
                        GetQrCodeReq(viewModel.qrCode, pendingAutoPoll)
                    )
                }.getOrElse {
                    viewModel.loading.postValue(false)
                    // A thrown request ends polling without retrying; the finally block still
                    // runs.
                    return
                }
                if (firstRequest) {
                    viewModel.loading.postValue(false)
                    firstRequest = false
                }
                if (!result.isSuccess) {
                    break
                }
                CalvaBexPassengerViewModel.handleQrCodeResult(viewModel, result)
                pendingAutoPoll = false
                val qrCode = result.data?.qrCodeDTO ?: break
                if (qrCode.needPoll != true) {
                    break
                }
                // Example: interval 3000 and expireTime 1200 give a 700 ms wait, while expireTime
                // 5000 keeps the 3000 ms interval.
                val interval = qrCode.pollInterval ?: 3000L
                val expireTime = qrCode.qrCodeExpireTime
                // Poll again just before the code expires when that comes sooner than the interval
                val delayMs = if (expireTime != null && expireTime - 500L in 0L until interval) {
                    (expireTime - 500L).coerceAtLeast(0L)
                } else {
                    interval.coerceAtLeast(0L)
                }
                delay(delayMs)
            }
        } finally {
            viewModel.loading.postValue(false)
        }
    }
}

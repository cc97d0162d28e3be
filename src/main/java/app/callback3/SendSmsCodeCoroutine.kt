/*
 * Requests an SMS code channel for a phone number through the pay API and reports back to the
 * OneTimeCodeV5View on the main thread. The result goes to onSmsChannelResult and a thrown error
 * to onSmsChannelError. SendSmsCodeCoroutine wraps the call as a suspend block.
 */
package app.callback3

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendSmsCodeCoroutine(
    scope: CoroutineScope,
    phoneNumber: String,
    smsChannel: Int,
    isResend: Boolean,
    view: OneTimeCodeV5View,
    showErrorTip: Boolean,
) {
    // isResend and showErrorTip are not read here; they are only passed through to the view's
    // callbacks.
    scope.runCatching {
        NetworkClients.ApiServiceHolder.payApi.getSmsChannelVM(phoneNumber, smsChannel)
    }.onSuccess { result ->
        withContext(Dispatchers.Main) { view.onSmsChannelResult(result, isResend) }
    }.onFailure { exception ->
        withContext(Dispatchers.Main) { view.onSmsChannelError(exception, showErrorTip) }
    }
}

/**
 * The sendSmsCodeCoroutine request as a suspend block for the view-model launchers.
 */
class SendSmsCodeCoroutine(private val scope: CoroutineScope, private val phoneNumber: String, private val smsChannel: Int, private val isResend: Boolean, private val view: OneTimeCodeV5View, private val showErrorTip: Boolean) : suspend () -> Any? {
    override suspend fun invoke(): Any? = sendSmsCodeCoroutine(scope, phoneNumber, smsChannel, isResend, view, showErrorTip)
}

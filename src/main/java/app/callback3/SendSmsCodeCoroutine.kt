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
    // Any exception from the request is delivered to onSmsChannelError on the main thread; it is
    // not rethrown.
    scope.runCatching {
        NetworkClients.ApiServiceHolder.payApi.getSmsChannelVM(phoneNumber, smsChannel)
    }.onSuccess { result ->
        withContext(Dispatchers.Main) { view.onSmsChannelResult(result, isResend) }
    }.onFailure { exception ->
        withContext(Dispatchers.Main) { view.onSmsChannelError(exception, showErrorTip) }
    }
}

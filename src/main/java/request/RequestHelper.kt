package request

import com.galviza.jalrevo.core.base.IBaseSubscription
import com.galviza.jalrevo.core.base.IBaseView
import common.AppUtils2

/**
 * Starts a presenter's suspend [request] for [view] (see AppUtils2.launchSuspendRequest): the reply
 * goes to [onSuccess], a failure's message to [onError]; [showErrorTip] toasts failures and
 * [showLoading] shows the loading dialog while it runs. The request ends when [subscription] does.
 */
object RequestHelper {

    @JvmStatic
    fun <T> request(
        subscription: IBaseSubscription,
        view: IBaseView?,
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (String?) -> Unit,
        showErrorTip: Boolean,
        showLoading: Boolean,
    ) {
        AppUtils2.launchSuspendRequest(subscription, view, request, onSuccess, onError, showErrorTip, showLoading)
    }
}

package app.mvp

import com.galviza.jalrevo.core.base.IBaseSubscription
import com.galviza.jalrevo.core.base.IBaseView
import common.AppUtils2
import io.reactivex.Observable

/**
 * Runs the Observable that [task] returns for this presenter through AppUtils2.launchRequest:
 * [showErrorView] shows the failure message as a tip, [connectivityResult] shows the loading
 * state while the request runs. Without [failedCallback] a failure only reaches the tip; it takes
 * the failure message. [successCallback] takes the response as it was declared for it, so it
 * must accept what its request delivers.
 */
@Suppress("UNCHECKED_CAST")
fun IBaseSubscription.invokeRequest(
    view: Any?,
    task: () -> Any?,
    successCallback: (Nothing) -> Any?,
    failedCallback: ((String?) -> Any?)? = null,
    connectivityResult: Boolean,
    showErrorView: Boolean,
) {
    val onSuccess = successCallback as (Any?) -> Any?
    val onFailure = failedCallback
    AppUtils2.launchRequest(
        this,
        view as IBaseView?,
        { task() as Observable<Any?> },
        { onSuccess(it) },
        { onFailure?.invoke(it) },
        showErrorView,
        connectivityResult
    )
}

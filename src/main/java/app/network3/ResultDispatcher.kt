/*
 * Turns each ResultState emitted by a SingleLiveData into view and callback actions. LoadingState
 * opens the loading dialog. SuccessResult and ErrorResult close it, then call onSuccess, or
 * onError followed by the optional onFailure.
 */
package app.network3

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult

class ResultDispatcher(
    private val showLoading: Boolean,
    private val shouldShowLoading: () -> Boolean,
    private val view: IBaseView,
    private val loadingCancelable: Boolean,
    private val onSuccess: (Any?, Any?) -> Unit,
    private val liveData: SingleLiveData<*>,
    private val onError: (String) -> Unit,
    private val onFailure: ((String, Any?) -> Unit)?
) : (ResultState<*>) -> Unit {

    override fun invoke(state: ResultState<*>) {
        when (state) {
            is LoadingState -> {
                // Both flags must hold, and shouldShowLoading is re-evaluated for every state
                // rather than captured once.
                if (showLoading && shouldShowLoading()) {
                    view.showLoadingDialog(true, loadingCancelable)
                }
            }
            is SuccessResult<*> -> {
                if (showLoading && shouldShowLoading()) {
                    view.showLoadingDialog(false, loadingCancelable)
                }
                // The first argument is the live data's pendingValue, passed alongside the
                // delivered data.
                onSuccess(liveData.pendingValue, state.data)
            }
            is ErrorResult -> {
                if (showLoading && shouldShowLoading()) {
                    view.showLoadingDialog(false, loadingCancelable)
                }
                onError(state.error)
                // onFailure may be null; when set, it runs after onError with the same message
                // plus the pendingValue.
                onFailure?.invoke(state.error, liveData.pendingValue)
            }
        }
    }
}

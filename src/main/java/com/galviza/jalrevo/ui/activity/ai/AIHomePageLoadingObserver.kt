/*
 * Drives a loading dialog from ApiResult states and, on success, publishes the returned model list
 * into the activity's dataViewModel.templates. Loading opens the dialog, and both Success and
 * Failure close it, each only when showLoading is set; cancelable is passed through to
 * showLoadingDialog unchanged.
 */
package com.galviza.jalrevo.ui.activity.ai

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean
import result.ApiResult

class AIHomePageLoadingObserver(
    private val showLoading: Boolean,
    private val baseView: IBaseView,
    private val cancelable: Boolean,
    private val activity: AIHomePageActivity
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Any other emitted value matches no branch and is ignored.
        when (it) {
            is ApiResult.Loading -> {
                if (showLoading) {
                    baseView.showLoadingDialog(true, cancelable)
                }
            }
            is ApiResult.Success<*> -> {
                if (showLoading) {
                    baseView.showLoadingDialog(false, cancelable)
                }
                // The cast is unchecked. A failed or null list leaves templates holding its
                // previous value.
                val data = it.data as CommonListResultV2<AIModelListBean>
                if (data.isSuccess && data.data != null) {
                    activity.dataViewModel.templates.value =
                        data.data
                }
            }
            is ApiResult.Failure -> {
                // Failure closes the dialog but leaves templates untouched and shows nothing to
                // the user.
                if (showLoading) {
                    baseView.showLoadingDialog(false, cancelable)
                }
            }
        }
    }
}

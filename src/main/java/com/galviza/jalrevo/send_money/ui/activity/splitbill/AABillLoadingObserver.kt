/*
 * Observes a split-bill request whose only result is a CommonResult, and closes
 * AABillSelectUserActivity when it succeeds. The loading dialog is opened and closed around the
 * call when showLoading is set. A failed result is shown through ViewUtils.showErrorMessage, and a
 * Resource.Error toasts its message only when showErrorToast is set.
 */
package com.galviza.jalrevo.send_money.ui.activity.splitbill

import androidx.lifecycle.Observer

import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

import resource.Resource

import viewutil.ViewUtils

class AABillLoadingObserver<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val showErrorToast: Boolean,
    private val activity: AABillSelectUserActivity
) : Observer<T> {
    override fun onChanged(response: T) {
        when (response) {
            is Resource.Loading<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(true)
                }
            }
            is Resource.Success<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(false)
                }
                val resp = response.data as CommonResult
                if (resp.isSuccess) {
                    // Finishing the activity is the whole success action; nothing else is read
                    // from the response.
                    activity.finish()
                } else {
                    ViewUtils.showErrorMessage(
                        activity,
                        resp.respMsg
                    )
                }

            }
            is Resource.Error<*> -> {
                // The dialog is hidden regardless of showLoading, so it is dismissed even if this
                // observer did not open it.
                view.showLoadingDialog(false)
                if (showErrorToast) {
                    val error = response as Resource.Error<*>
                    ToastUtils.showLong(error.message)
                }
            }
        }
    }
}

/*
 * Reacts to the result of a delete request. A Success whose CommonResult reports isSuccess runs
 * the callback held as liveData's pending value and then shows a delete-success toast. Loading and
 * Failure emissions are ignored.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.lifecycle.Observer

import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

import app.resources9.ResourceIds as CoreStringRes

import result.ApiResult

class ProcessLogicDeleteObserver<T>(
    val liveData: SingleLiveData<*>
            )
    : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as ApiResult<CommonResult>
        when (result) {
            is ApiResult.Loading -> {

            }
            is ApiResult.Success -> {
                // A null pending value means the toast still shows but no callback runs.
                val deletePayload = liveData.pendingValue as (()->Unit)?
                if (result.data.isSuccess) {
                    deletePayload?.invoke()
                    ToastUtils.showLong(CoreStringRes.core_delete_successfully)
                }
            }
            is ApiResult.Failure -> {

            }
        }
    }
}

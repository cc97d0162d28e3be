/*
 * Reacts to ResultState updates for the state selection screen. Type 0 handles loading the state
 * list, and any other type handles saving a chosen state. Each branch shows the loading dialog on
 * LoadingState and hides it on success or error, so the dialog is cleared however the request
 * ends. A loaded list replaces the activity's stateList, and an error shows its message as a long
 * toast. A successful save shows a toast and schedules SelectStateResultRunnable on taxTipView.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.text.TextUtils
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.GetStateInfoListResp
import com.galviza.jalrevo.util.ToastUtils

internal class SelectStateResultHandler(
    private val view: SelectStateActivity,
    private val activity: SelectStateActivity,
    private val type: Int
) : Function1<ResultState<*>, Unit> {

    override fun invoke(result: ResultState<*>) {
        when (type) {
            0 -> when (result) {
                is LoadingState -> view.showLoadingDialog(true, true)

                is SuccessResult<*> -> {
                    view.showLoadingDialog(false, true)
                    // The cast expects the type-0 request to yield a GetStateInfoListResp; any
                    // other data type throws ClassCastException here.
                    val info = (result.data as GetStateInfoListResp).data
                    activity.stateList = info
                }

                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            else -> when (result) {
                is LoadingState -> view.showLoadingDialog(true, true)

                is SuccessResult<*> -> {
                    view.showLoadingDialog(false, true)
                    val baseResult = result.data as CommonResult
                    // A SuccessResult only means the request completed; isSuccess on the body
                    // decides whether the save itself worked.
                    if (baseResult.isSuccess) {
                        ToastUtils.showShort(activity.getString(R.string.mm_saved_successfully))

                        // The 1.5 s delay lets the success toast show before SelectStateResultRunnable
                        // runs.
                        activity.taxTipView.postDelayed(SelectStateResultRunnable(activity), 1500L)

                    } else {
                        // When a failed save has an empty or null respMsg, nothing is shown.
                        if (!TextUtils.isEmpty(baseResult.respMsg)) {
                            ToastUtils.showShort(baseResult.respMsg)
                        }
                    }
                }

                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
        }
    }

}

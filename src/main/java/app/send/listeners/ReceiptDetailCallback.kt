/*
 * Handles request result states for the transfer receipt screen. Mode 0 takes a trade record
 * detail response, and any other mode takes a receipt type configuration. Loading and error states
 * work the same in both modes: they toggle the loading dialog, and an error shows a long toast. A
 * response whose isSuccess is false shows its respMsg as a toast and leaves the screen unchanged.
 */
package app.send.listeners

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.bean.resp.TransReceiptTypeResp
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity
import com.galviza.jalrevo.util.ToastUtils
import app.view.showContextToast
import app.view.visible

/**
 * view and activity are separate references of the same type: the loading dialog goes through
 * view, while data and toasts go through activity.
 */
class ReceiptDetailCallback(
    private val view: TransReceiptActivity,
    private val activity: TransReceiptActivity,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                // p1 must be a ResultState, or the cast throws ClassCastException.
                val result = p1 as ResultState<*>
                when (result) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val resp = result.data as TradeRecordDetailResp
                        if (resp.isSuccess) {
                            resp.data
                                ?.let { detail ->
                                    activity.recordDetail = detail
                                    activity.showRecordDetail()
                                }
                        } else {
                            activity.showContextToast(resp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val result = p1 as ResultState<*>
                when (result) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        // Only CommonBeanResult is checked at run time; the generic argument is
                        // unchecked, so a wrong payload type fails only when detailConfigs is
                        // read.
                        val resp = result.data as CommonBeanResult<TransReceiptTypeResp>
                        if (resp.isSuccess) {
                            resp.data?.let { data ->
                                if (!data.detailConfigs.isNullOrEmpty()) {
                                    activity.receiptTypeLayout().visible()
                                    activity.receiptTypeAdapter().addData(data.detailConfigs!!)
                                }
                            }
                        } else {
                            activity.showContextToast(resp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/*
 * After a five-second wait, builds a CheckPayReq from the activity's order detail and the subPayId
 * of its order data, then starts a QueryNewPayResult request that posts to the view model's
 * transactionResultLiveData. The handle of that request is kept on the view model, so each new
 * call cancels a still-active earlier one. CheckPayResultCoroutine wraps this as a suspend block,
 * and nothing is sent when the activity has no order detail.
 */
package app.paycode.result

import app.home.fetch.QueryNewPayResult
import logging.Logger2
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity
import com.galviza.jalrevo.viewmodule.PayCodeTransctionResultViewModel
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun checkPayResult(activity: PayCodeTransactionResultActivity) {
    delay(5000)
    activity.orderDetail?.let {
        val viewModel =
            activity.viewModel as PayCodeTransctionResultViewModel
        val req = CheckPayReq()
        req.payId = it.payId
        req.subPayId = activity.orderDataLazy.value?.subPayId
        req.orderNo = it.orderNo
        req.transType = it.transType
        req.orderType = it.orderType
        req.endFlag = false
        // Cancelling first keeps a single result query in flight, so an older response cannot
        // overwrite the live data after a newer one.
        viewModel.transactionResultRepo?.apply {
            if (isActive) {
                Logger2.log("jobQueryResult cancel", 3)
                cancel()
            }
        }
        // The handle is stored here so that the next call can find it and cancel it.
        viewModel.transactionResultRepo = viewModel.runRequest(
            QueryNewPayResult(req),
            viewModel.transactionResultLiveData
        )
    }
}

/**
 * The checkPayResult request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CheckPayResultCoroutine(private val activity: PayCodeTransactionResultActivity, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkPayResult(activity)
}

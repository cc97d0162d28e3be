/*
 * Waits the activity's poll delay, then checks payment status once. If pay-by-order data exists,
 * it builds a check request from that data and the bank-card details, then runs it through the
 * view model so the result is posted to bindResult. Without that data, the call only waits and
 * returns.
 */
package app.callback2

import kotlinx.coroutines.delay
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.network.requests.QueryPayResult
import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity
import com.galviza.jalrevo.cash_in.ui.viewmodel.BindBankCardViewModel
import com.galviza.jalrevo.core.bean.payment.CheckPayReq

internal suspend fun BindBankCardCheckPayCoroutine(activity: BindBankCardResultActivity) {
    delay(
        activity.pollDelay
    )
    activity.payByOrderData?.let { data ->
        val model = activity.viewModel as BindBankCardViewModel
        // orderType "7" and endFlag false are the same for every check made through this function.
        // Only the ids and transType vary.
        val req = CheckPayReq().apply {
            payId = data.payId
            subPayId = data.subPayId
            orderNo = activity.bankCardDetail?.orderId
            transType = activity.bankCardDetail?.transType
            orderType = "7"
            endFlag = false
        }
        AppToolkit.runRequest(
            model,
            QueryPayResult(req),
            model.bindResult
        )
    }
}

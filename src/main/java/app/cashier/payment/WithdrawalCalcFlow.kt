/*
 * Runs a withdrawal in two account-API steps: a default calculation, then a withdrawal by order
 * number built from the calculation's amount, cache key and matched receive method. Each path that
 * completes emits exactly one CommonResult to the collector, and a failed or empty calculation
 * stops before the withdrawal call. Along the way it writes the detainment content and pay amount
 * into calcReq, so the caller's request object holds those values afterwards. Exceptions thrown by
 * the API calls are not caught here and pass to whoever runs the flow.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CashierReceiveMethodBean
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfWithdrawalReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawalCalcFlow(
    private val calcReq: DefaultCalcOfWithdrawalReq,
    private val receiveMethod: CashierReceiveMethodBean,
) {
    suspend operator fun invoke(collector: FlowCollector<CommonResult>) {
        val accountApi = NetworkClients.instance.accountApi as AccountApiService
        val calcResult = accountApi.defaultCalcOfWithdrawalVM(calcReq)
        val calcData = calcResult.data
        val calc = calcData?.calculationDto
        // A response can report success and still carry no calculationDto, and that case is
        // treated as a failure too.
        if (!calcResult.isSuccess || calc == null) {
            collector.emit(failure(calcResult.respMsg))
            return
        }
        calcReq.detainmentContent = calcData.detainmentContent
        // A missing pay amount becomes 0L, and that zero is what both calcReq and the withdrawal
        // request carry.
        val payAmount = calc.payAmount ?: 0L
        calcReq.payAmount = payAmount
        // Pick the returned receive method that matches the one chosen by the user
        val receiveMethodDto = calcData.receiveMethodDtoList?.firstOrNull { item ->
            item != null && when {
                item.receiveAccountType == "1" &&
                    receiveMethod.receiveAccountType == item.receiveAccountType -> true
                item.receiveAccountType == "40" &&
                    receiveMethod.receiveAccountType == item.receiveAccountType -> true
                !receiveMethod.cardNo.isNullOrEmpty() &&
                    receiveMethod.cardNo == item.cardNo -> true
                !receiveMethod.bankAccountNo.isNullOrEmpty() &&
                    receiveMethod.bankAccountNo == item.bankAccountNo -> true
                else -> false
            }
        }
        val req = PayByOrderReq().apply {
            receiveAccountId = receiveMethodDto?.accountId
            amount = payAmount
            currency = BaseApplication.getCurrency()
            orderNo = calcReq.orderNo
            transType = calcReq.transType
            cacheKey = calc.cacheKey
            receiveType = receiveMethodDto?.receiveType ?: ""
        }
        val result = accountApi.withdrawalByOrderNo(req)
        // On failure the server result is rebuilt by failure(), so only its respMsg survives and
        // the respCode is replaced.
        if (result.isSuccess) {
            collector.emit(result)
        } else {
            collector.emit(failure(result.respMsg))
        }
    }

    /**
     * Builds every failure result of this class with the same fixed respCode and the given
     * message, which may be null.
     */
    private fun failure(msg: String?): CommonResult = PayByOrderResp().apply {
        respCode = "FFFFFFFF"
        respMsg = msg
    }
}

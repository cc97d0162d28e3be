/*
 * Makes one suspend pay-API call through sumbitSafetyAssessmentQA, sending the stored
 * answer-commit request and returning its result.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.CommitAnswerReq
import com.galviza.jalrevo.core.network.PayApiService

internal class SubmitSafetyAssessmentFn(
    private val request: CommitAnswerReq,
) {
    suspend operator fun invoke() =
        (NetworkClients.instance.payApi as PayApiService).sumbitSafetyAssessmentQA(request)
}

/*
 * Makes one suspend pay-API call that cancels a safety assessment Q&A, sending the stored
 * assessment number and answer code.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService

internal class CancelSafetyAssessmentFn(
    private val assessmentNo: String,
    private val answerCode: String,
) {
    suspend operator fun invoke() =
        (NetworkClients.instance.payApi as PayApiService).cancelSafetyAssessmentQA(
            assessmentNo,
            answerCode,
        )
}

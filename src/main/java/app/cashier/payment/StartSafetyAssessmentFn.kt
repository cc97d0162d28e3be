/*
 * Makes one suspend pay-API call that starts the safety assessment Q&A for the stored assessment
 * number.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService

internal class StartSafetyAssessmentFn(
    private val assessmentNo: String,
) {
    suspend operator fun invoke() =
        (NetworkClients.instance.payApi as PayApiService).startSafetyAssessmentQA(assessmentNo)
}

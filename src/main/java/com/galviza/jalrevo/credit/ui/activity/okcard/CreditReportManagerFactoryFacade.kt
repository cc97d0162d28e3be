package com.galviza.jalrevo.credit.ui.activity.okcard

import app.util.StatisticsUtil

/**
 * Error reporters of the credit flows, one per flow.
 */
object CreditReportManagerFactoryFacade {
    private val ocBuyReporter by lazy { CreditReportManager("oc_buy_error") }

    /** The reporter of the card apply (buy) flow. */
    @JvmStatic
    fun getOcBuyFactoryReporter(): CreditReportManager = ocBuyReporter
}

/**
 * Reports a flow's business errors as the event [eventName] with the apply id, code and message.
 */
class CreditReportManager(val eventName: String) {
    fun reportError(applyId: String?, code: Int, message: String?) {
        StatisticsUtil.getInstance().trackCustomEvent(
            eventName,
            hashMapOf(
                "apply_id" to (applyId ?: ""),
                "error_code" to code.toString(),
                "error_message" to (message ?: "")
            )
        )
    }
}

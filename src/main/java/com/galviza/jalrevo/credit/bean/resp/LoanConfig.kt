package com.galviza.jalrevo.credit.bean.resp

import app.util.AmountParser
import app.util.CommonUtils
import androidx.camera.core.impl.StringHelpers

class LoanConfig(
        val minLoanAmount: Long? = null,
        val availableAmount: Long? = null,
        val maxLoanDays: Long? = null,
        val loanRatio: String? = null,
        val riskLevelResp: CardRiskLevelResp? = null,
        val loanProduct: String? = null
) {
    /**
     * Recomputed on every read: loanRatio times 100 (e.g. "0.05" gives 5) is formatted for display
     * and passed with "%" to StringHelpers.concat.
     */
    val loanRatioString: String
        get() = StringHelpers.concat(
                AmountParser.toDisplayAmount(
                        CommonUtils.multiplyAmounts(loanRatio, "100").toPlainString()
                ), "%")
}

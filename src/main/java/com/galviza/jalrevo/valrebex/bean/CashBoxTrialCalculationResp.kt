/*
 * Response carrying a nullable list of trial results, each with a nullable interest and a days
 * description.
 */
package com.galviza.jalrevo.valrebex.bean

import com.galviza.jalrevo.core.bean.CommonResult

data class CashBoxTrialCalculationResp(
        val data: List<TrialCalculation>?
) : CommonResult() {

    data class TrialCalculation(
                val interest: Long?,
                val daysDesc: String?
    )
}

/*
 * Mutable wrapper whose optional ComeTax gives a currency plus income tax and total as Long
 * values.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class GetTrialIncomeTaxResp(var data: ComeTax?) : CommonResult() {
    data class ComeTax(var currency: String, var incomeTax: Long,var totalAmount:Long)
}

/*
 * Main page response that extends CommonResult and carries an optional nested data object, which
 * defaults to null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description :主页响应类
 */
data class OcInstallmentLoanMainPageResp(
    var data: OcInstallmentLoanMainPageData? = null,
) : CommonResult() {
    /**
     * Every field here is nullable, so a caller must handle each absent value itself.
     */
    data class OcInstallmentLoanMainPageData(
        val applyStatus: Int?,
        val remainingDays: Int?,
        val remainingDate: String?,
        val cardNo: String?
    )
}

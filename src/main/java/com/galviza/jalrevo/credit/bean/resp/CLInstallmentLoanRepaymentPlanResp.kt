/*
 * Response whose data wraps a holder class declared inside it, which in turn holds a list of
 * CLRepaymentPlanData entries.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * package: com.galviza.jalrevo.credit.bean.resp
 * desc:分期还款试算
 */
class CLInstallmentLoanRepaymentPlanResp(
    val data: CLInstallmentLoanRepaymentPlanData?
) :
    CommonResult() {

    /**
     * Nested, not inner, so it is named outside as
     * CLInstallmentLoanRepaymentPlanResp.CLInstallmentLoanRepaymentPlanData.
     */
    class CLInstallmentLoanRepaymentPlanData(
        val calcRepayPlanForFCAndCouponDTOS: List<CLRepaymentPlanData>?
    )
}

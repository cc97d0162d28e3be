/*
 * Carries the first-payment card for an installment phone order: order and loan numbers, unpaid
 * and down-payment amounts with titles, the product amount, the repayment plan, button texts and
 * light and dark brand images.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

import com.galviza.jalrevo.credit.bean.RepaymentPlan

class MobileInstallmentFirstPayCardData {

    var orderNo: String? = null
    var loanNo: String? = null
    var type: String? = null
    var unpaidAmount: Long? = null
    var unpaidAmountTitle: String? = null
    var downPaymentAmount: Long? = null
    var downPaymentTitle: String? = null
    /**
     * A null list and an empty list stay distinct here, since no default or conversion is applied.
     */
    var repaymentPlanList: List<RepaymentPlan>? = null
    var productAmount: Long? = null
    var btnConfirmPay: String? = null
    var btnMsg: String? = null
    var loanTermTitle: String? = null
    var phoneBrandIocUrl: String? = null
    var titleBrandIocUrl: String? = null
    var memory: String? = null
    var storage: String? = null
    var itemStyle: String? = null
    var repaymentStatus: Int? = null
    var brand: String? = null
    var titleBrandIocUrlDark: String? = null
    var phoneBrandIocUrlDark: String? = null
}

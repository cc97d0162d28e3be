package com.galviza.jalrevo.credit.bean.resp

/**
 * One document of an installment credit apply, as OcGetInstallmentCreditActivity reads it: the
 * order it belongs to, the point it was collected at and the point's extra field (the source).
 */
data class OcApplyDoc(
    var orderNo: String? = null,
    var pointName: String? = null,
    var extField: String? = null
)

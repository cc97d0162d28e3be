/*
 * Total overpayment balance plus a per-card breakdown list, and either one may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcTotalOverpaymentData(
    val cardOverpaymentInfoList: List<CardOverpaymentInfo>?,
    val totalOverpaymentBalance: Long?
)

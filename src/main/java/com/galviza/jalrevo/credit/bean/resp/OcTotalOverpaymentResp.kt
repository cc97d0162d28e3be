/*
 * Extends CommonResult with a nullable OcTotalOverpaymentData payload for the overpayment summary.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcTotalOverpaymentResp(
    val data: OcTotalOverpaymentData?
): CommonResult()

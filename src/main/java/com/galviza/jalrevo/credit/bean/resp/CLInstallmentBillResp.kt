/*
 * Response extending CommonResult whose nullable data carries one installment bill.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CLInstallmentBillResp(
    val data:CLInstallmentBillData?
) : CommonResult()

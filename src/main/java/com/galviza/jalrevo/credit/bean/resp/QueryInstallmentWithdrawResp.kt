/*
 * Wraps nullable QueryInstallmentWithdrawData as the data of a CommonResult subtype.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryInstallmentWithdrawResp(val data: QueryInstallmentWithdrawData?) : CommonResult()

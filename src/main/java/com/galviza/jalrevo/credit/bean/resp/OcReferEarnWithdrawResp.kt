/*
 * Response whose data, an OcReferEarnWithdrawData, is declared non-null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcReferEarnWithdrawResp (
    val data: OcReferEarnWithdrawData
) : CommonResult()

/*
 * Pairs CommonResult with a read-only, nullable CLWithdrawData payload that readers must
 * null-check.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLWithdrawResp(
        val data: CLWithdrawData?
) : CommonResult()

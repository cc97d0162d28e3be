/*
 * Extends CommonResult with a non-null list of OcWithdrawListData withdrawal records.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcWithdrawListResp(
    val data: List<OcWithdrawListData>
): CommonResult()

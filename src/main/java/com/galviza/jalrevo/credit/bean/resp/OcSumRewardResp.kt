/*
 * Extends CommonResult with a non-null OcSumRewardData payload holding both reward amounts.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcSumRewardResp(
    val data: OcSumRewardData
): CommonResult()

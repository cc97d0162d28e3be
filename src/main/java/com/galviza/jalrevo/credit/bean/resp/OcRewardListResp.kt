/*
 * Extends CommonResult with a non-null list of reward entries as its data.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcRewardListResp(
    val data: List<OcRewardListData>
): CommonResult()

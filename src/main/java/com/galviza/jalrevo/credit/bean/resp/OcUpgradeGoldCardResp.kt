/*
 * Extends CommonResult with a nullable Boolean data for the gold card upgrade result.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcUpgradeGoldCardResp(
    val data: Boolean?
): CommonResult()

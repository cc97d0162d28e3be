/*
 * Extends CommonResult with a nullable Boolean data for the skip-one-loop result.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcSkipOneLoopResp(
    val data: Boolean?
): CommonResult()

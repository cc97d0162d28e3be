/*
 * Carries a list of quota change entries as the nullable data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcIncreaseResp(
    val data: List<OcIncreaseData>?
):CommonResult()

/*
 * Carries the list of increase items as the nullable data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcIncreaseListResp(
    val data:List<OcIncreaseListData>?
):CommonResult()

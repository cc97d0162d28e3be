/*
 * A CommonResult response carrying a non-null list of OcInviteListData records.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcInviteListResp(
    val data: List<OcInviteListData>
) : CommonResult()

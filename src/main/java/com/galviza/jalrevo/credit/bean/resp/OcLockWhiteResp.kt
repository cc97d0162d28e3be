/*
 * Wraps an OcLockWhiteData, which may be null, as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcLockWhiteResp (
        val data: OcLockWhiteData?
) : CommonResult()

/*
 * Response that carries an OcOneLoopData, which may be null, as its data.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcOneLoopDataResp (
        val data: OcOneLoopData?
) : CommonResult()

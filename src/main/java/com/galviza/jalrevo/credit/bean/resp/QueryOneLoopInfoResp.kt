/*
 * Wraps nullable QueryOneLoopInfoData as the data of a CommonResult subtype.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryOneLoopInfoResp(val data: QueryOneLoopInfoData?) : CommonResult()

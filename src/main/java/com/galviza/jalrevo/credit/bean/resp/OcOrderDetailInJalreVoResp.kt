/*
 * Wraps order detail data in a CommonResult response; data may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class OcOrderDetailInJalreVoResp(val data: OcOrderDetailInJalreVoData?):CommonResult()

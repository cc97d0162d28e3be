/*
 * Response whose data is a non-null list of marquee entries.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcMarqueeResp(val data : List<OcMarqueeData>) : CommonResult()

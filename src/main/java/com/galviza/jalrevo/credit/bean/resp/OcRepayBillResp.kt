/*
 * Response that carries an OcCurBillData from the bean.rsp package, which may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData

class OcRepayBillResp(
    val data: OcCurBillData?
) : CommonResult()

/*
 * Response that carries an OcOrderData, which may be null, holding the order id.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcOrderRsp(
    val data: OcOrderData?
) : CommonResult()

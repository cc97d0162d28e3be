/*
 * Wraps a page of history bills as the nullable data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcHistoryBillListResp(
    val data:OcHistoryBillListData?
):CommonResult()

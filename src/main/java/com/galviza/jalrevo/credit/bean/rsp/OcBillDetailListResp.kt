/*
 * Wraps a nullable OcBillDetailListData page in the shared CommonResult response base.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

data class OcBillDetailListResp(val data: OcBillDetailListData?) : CommonResult()

/*
 * Wraps a nullable QueryWithDrawData payload in the shared CommonResult response base.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class QueryWithdrawPreCheckResp(val data: QueryWithDrawData?) : CommonResult(){}

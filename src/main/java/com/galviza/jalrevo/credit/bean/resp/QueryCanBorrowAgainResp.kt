/*
 * Wraps a nullable QueryCanBorrowAgainBean as the data of a CommonResult subtype.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryCanBorrowAgainResp(val data: QueryCanBorrowAgainBean?) : CommonResult()

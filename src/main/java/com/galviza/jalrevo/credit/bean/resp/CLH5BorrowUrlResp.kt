/*
 * Response whose data field carries a CLH5BorrowUrlData, extending CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLH5BorrowUrlResp(
    val data: CLH5BorrowUrlData?
) : CommonResult()

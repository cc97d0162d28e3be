/*
 * Wraps nullable supported-borrow-type data in the shared CommonResult response type.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CLSupportBorrowTypeResp(
    val data: CLSupportBorrowTypeData?
): CommonResult()

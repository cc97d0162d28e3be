/*
 * Adds a nullable CLCanBorrowData payload to a CommonResult subclass.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class CLCanBorrowResp(
    @JvmField val data: CLCanBorrowData?
):CommonResult()

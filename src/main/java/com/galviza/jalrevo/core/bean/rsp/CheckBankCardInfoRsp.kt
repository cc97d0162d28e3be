/*
 * Response whose non-null Data pairs a bank code with its bank name, on top of the CommonResult
 * fields.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class CheckBankCardInfoRsp(
        @JvmField val data: Data
) : CommonResult() {
    class Data(@JvmField val bankCode: String, @JvmField val bankName: String)
}

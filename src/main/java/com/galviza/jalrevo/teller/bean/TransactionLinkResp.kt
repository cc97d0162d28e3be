package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Answer of the coupon transaction-link query: the pay data whose tracking pixel the page notifies
 * once it has received it.
 */
class TransactionLinkResp : CommonResult() {
    var data: PayData? = null

    class PayData(
        var pixelUrl: String? = null,
    )
}

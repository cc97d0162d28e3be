package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The customer id saved for the user's biller; null when none is saved.
 */
class QueryCustomerIdResp : CommonResult() {
    var data: String? = null
}

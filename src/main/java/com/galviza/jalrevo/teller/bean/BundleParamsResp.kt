package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The data-bundle page parameters the server returns.
 */
class BundleParamsResp : CommonResult() {
    var data: BundleParamsData? = null

    class BundleParamsData {
        var rg: String? = null
        var bundleType: String? = null
    }
}

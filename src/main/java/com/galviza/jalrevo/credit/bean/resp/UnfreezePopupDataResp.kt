/*
 * Adds to CommonResult an optional Data carrying jump path, type and parameter strings.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class UnfreezePopupDataResp(val data: Data?) : CommonResult() {
    class Data(
        val jumpPath: String?,
        val jumpType: String?,
        val jumpParams: String?
    )
}

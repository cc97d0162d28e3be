/*
 * A common result carrying an optional Data payload, which stays null until set.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class PosterAccountResp : CommonResult() {
        var data: Data? = null
}

/*
 * Has one mutable loanNo, null until set; @Keep stops code shrinking from removing or renaming it.
 */
package com.galviza.jalrevo.credit.bean.req

import androidx.annotation.Keep

@Keep
class TemporaryUnlockReq {
    var loanNo: String? = null
}

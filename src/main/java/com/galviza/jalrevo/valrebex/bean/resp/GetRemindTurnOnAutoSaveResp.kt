/*
 * Optional Data holds a nullable isRemind flag, so callers check both levels.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class GetRemindTurnOnAutoSaveResp(val data: Data?): CommonResult() {
    data class Data(val isRemind: Boolean?)
}

/*
 * Wraps a nullable IdentityBean; its identity type is 1 when the constructor omits it.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class GetIdentityResp(val data: IdentityBean?) : CommonResult() {
    class IdentityBean(
        /*
        身份类型
         */
        val identityType: Int = 1
    )
}

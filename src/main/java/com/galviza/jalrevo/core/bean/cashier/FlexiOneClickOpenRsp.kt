/*
 * A response extending CommonResult whose optional data holds an account id and an error text,
 * both null until assigned.
 */
package com.galviza.jalrevo.core.bean.cashier

import com.galviza.jalrevo.core.bean.CommonResult

import kotlin.jvm.JvmField

class FlexiOneClickOpenRsp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        /**
         * Flexi账户accountId
         */
        @JvmField
        var accountId: String? = null

        /**
         * 开通失败原因
         */
        @JvmField
        var errorText: String? = null

    }

}

/*
 * Mutable holder for extra bank card data; both fields stay null until set.
 */
package com.galviza.jalrevo.core.bean

import kotlin.jvm.JvmField

/**
 * desc: 银行卡扩展信息
 */
class BankCardExtInfo {

    /**
     * 旧卡卡号
     */
    @JvmField
    var oldCardNo: String? = null

    @JvmField
    var operate: Int? = null
}

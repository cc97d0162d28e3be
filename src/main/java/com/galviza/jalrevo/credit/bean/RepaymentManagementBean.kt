/*
 * Mutable holder for light and dark image URLs plus a jump URL, each null until set.
 */
package com.galviza.jalrevo.credit.bean

class RepaymentManagementBean {
    @JvmField
    var imgUrl: String? = null
    @JvmField
    var imgDarkUrl: String? = null
    @JvmField
    var jumpUrl: String? = null
}

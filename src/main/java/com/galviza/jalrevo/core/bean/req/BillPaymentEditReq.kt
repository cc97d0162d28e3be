/*
 * Carries a menu id and name that start as 0 and an empty string.
 */
package com.galviza.jalrevo.core.bean.req

class BillPaymentEditReq {

    @JvmField
    var menuId = 0

    @JvmField
    var menuName = ""

}

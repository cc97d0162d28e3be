/*
 * One category of bill payment menu entries, where funMenus is declared non-null and starts empty.
 */
package com.galviza.jalrevo.core.bean.rsp

class GetMenuBillPaymentGroup {
    @JvmField
    var categoryName: String? = ""
    @JvmField
    var funMenus: ArrayList<LifeBillHomeItemBean> = ArrayList<LifeBillHomeItemBean>()
}

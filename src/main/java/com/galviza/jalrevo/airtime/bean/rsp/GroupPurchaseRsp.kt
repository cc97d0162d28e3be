/*
 * Carries a list of GroupPurchaseItem entries and a link string; both start null.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class GroupPurchaseRsp {
    var list: MutableList<GroupPurchaseItem>? = null
    var link: String? = null
}

/*
 * Mutable holder for one available order's parameters, with every value null until it is set.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class AvailableOrderParamsInfo {
    var businessType: String? = null
    var billerId: String? = null
    var billerName: String? = null
    var itemId: String? = null
    var itemName: String? = null
    var validity: String? = null
    var amount: Long? = null
    var description: String? = null

    var couponCode: String? = null

    var billerIcon: String? = null
}

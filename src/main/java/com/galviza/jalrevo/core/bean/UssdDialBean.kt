/*
 * Mutable holder for a ussdCode, a nullable Int subscriptionId and a billerName, all starting
 * null.
 */
package com.galviza.jalrevo.core.bean

class UssdDialBean {
    @JvmField
    var ussdCode:String? = null
    @JvmField
    var subscriptionId:Int? = null
    @JvmField
    var billerName:String? = null
}

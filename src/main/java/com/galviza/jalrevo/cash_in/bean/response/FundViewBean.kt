package com.galviza.jalrevo.cash_in.bean.response

/**
 * One add-money method as the add money screen lists it.
 */
class FundViewBean {
    var name: String? = null
    var content: String? = null
    var icon: String? = null
    /** Corner mark of the item. */
    var iconUrl: String? = null
    var jumpPath: String? = null
}

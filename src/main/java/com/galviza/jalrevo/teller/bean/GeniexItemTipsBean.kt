package com.galviza.jalrevo.teller.bean

/**
 * A remark shown on the Geniex item whose paymentItemId matches.
 */
class GeniexItemTipsBean {
    var paymentItemId: String? = null
    var remark: String? = null
}

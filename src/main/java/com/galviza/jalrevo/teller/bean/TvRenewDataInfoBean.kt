/*
 * Holds an account's renewal details with a biller: identity, display items, amounts and flags,
 * all mutable and nullable. The bean and its nested key-value Item are both Serializable.
 */
package com.galviza.jalrevo.teller.bean

import java.io.Serializable
import java.util.ArrayList

class TvRenewDataInfoBean : Serializable {

    var address: String? = null
    var fullName: String? = null
    var items: ArrayList<Item>? = null
    var referenceId: String? = null
    /**
     * From here on, strings default to empty rather than null, and numbers default to zero.
     */
    var viewPic: String? = ""
    var viewDoc: String? = ""
    var paymentItemId: String? = ""
    var billerName: String? = ""
    var billerId: String? = ""
    var accountNumber: String? = ""
    var accountNmberTitleName: String? = ""
    var paymentItemName: String? = ""
    var billerIcon: String? = ""
    var accountAmount: Long? = 0
    var needReNewPayAmount: Long? = 0L
    var available: Boolean? = false
    var minAmount: Long? = 0L
    var renewalAmount: Long? = 0
    var onlyRenewal: Boolean? = false

    /**
     * Must stay Serializable, since the outer bean's items list is serialized along with it.
     */
    class Item(
            var key: String? = "",
            var value: String? = ""
    ) : Serializable
}

package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl

/**
 * One Geniex product (data bundle or recharge) offered as the only operator of the phone input:
 * the biller name is its label and the biller id its id.
 */
class GeniexCategoryInfoBean : OperatorSelectImpl {
    var billerId: String? = null
    var billerName: String? = null
    override var icon: String? = null

    override val itemName: String?
        get() = billerName

    override val itemId: String?
        get() = billerId
}

/*
 * Order-detail subclass for a group purchase, where the text fields start as empty strings and the
 * numbers start at zero.
 */
package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.core.bean.BaseOrderDetailBean

class AirtimeGroupPurchaseDetailData : BaseOrderDetailBean() {
    var phone: String? = ""
    var orderStatus: Int? = 0
    var orderStatusDesc: String? = ""
    var itemPrice: Long? = 0L
}

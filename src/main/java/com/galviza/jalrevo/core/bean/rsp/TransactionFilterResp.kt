/*
 * Mutable filter options: condition and status lists plus a named payment-type group, all nullable
 * and starting as null.
 */
package com.galviza.jalrevo.core.bean.rsp

import java.util.ArrayList

class TransactionFilterResp {

    var conditions: ArrayList<FilterBean>? = null
    var status: ArrayList<FilterBean>? = null
    var paymentType: PaymentTypeBean? = null

    class PaymentTypeBean {
        var name: String? = null
        var conditions: ArrayList<FilterBean>? = null
    }

    class FilterBean {
        var name: String? = null
        var code: String? = null
        var isSelected: Boolean = false
        var all: Boolean = false
        var defaultChoose = false

        /**
         * Each child is also a FilterBean, so options can nest to any depth.
         */
        var childTypeParam: ArrayList<FilterBean>? = null
    }

}

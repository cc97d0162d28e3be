/*
 * Holds one biller payment item and its remark; every field may be null and defaults to null.
 */
package com.galviza.jalrevo.teller.bean

data class TvItemTipsBean(
    var billerId: String? = null,
    var billerName: String? = null,
    var paymentItemId: String? = null,
    var remark: String? = null
)

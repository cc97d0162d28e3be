package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.custom_view.input.InputSelectImpl

/**
 * For InputSelectImpl, customer is the item name, billerName the hint, remark the tag.
 */
data class RechargeHistoryBean(
    val customer: String?,
    val billerName: String?,
    val remark: String?
) : InputSelectImpl {
    override fun getItemName(): String? {
        return customer
    }

    override fun getItemHint(): String? {
        return billerName
    }

    override fun getTag(): String? {
        return remark
    }
}

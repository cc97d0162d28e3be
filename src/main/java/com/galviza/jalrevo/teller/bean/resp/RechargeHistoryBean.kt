/*
 * Immutable entry that exposes its three fields through InputSelectImpl as itemName, itemHint and
 * tag.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.custom_view.input.InputSelectImpl

data class RechargeHistoryBean(
    val customer: String?,
    val billerName: String?,
    val remark: String?
) : InputSelectImpl {
    /**
     * Each getter returns its field unchanged on every call, so a null field gives a null value.
     */
    override val itemName: String? get() {
        return customer
    }

    override val itemHint: String? get() {
        return billerName
    }

    override val tag: String? get() {
        return remark
    }
}

/*
 * Models one row of a transaction history list, with order, amount, time and display fields that
 * are all nullable and start as null. It implements Serializable so Java serialization can carry
 * it whole. It also implements the multi-item entity contract, so one list can mix title rows and
 * normal rows through itemType.
 */
package com.galviza.jalrevo.core.bean.bill

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * 交易历史
 */
class TransHistoryItemBean : Serializable, MultiItemEntity {

    @JvmField
    var memberId: String? = null

    @JvmField
    var businessType: Int? = null

    @JvmField
    var transType: String? = null

    @JvmField
    var subTransTypeCode: String? = null

    @JvmField
    var amount: Long? = null

    @JvmField
    var payOutAmount: Long? = null //支出

    @JvmField
    var inComeAmount: Long? = null //收入

    @JvmField
    var orderNo: String? = null

    @JvmField
    var orderStatus: String? = null

    @JvmField
    var createTime: Long? = null

    @JvmField
    var title: String? = null

    @JvmField
    var subTitle: String? = null

    @JvmField
    var iconUrl: String? = null

    @JvmField
    var customLinkH5: String? = null

    var customLinkAndroid: String? = null

    @JvmField
    var redirect: String? = null

    @JvmField
    var payerAccountType: Int? = null

    @JvmField
    var updateTime: Long? = null

    @JvmField
    var merchantNo: String? = null

    @JvmField
    var payId: String? = null

    /**
     * isHeader is true only when this equals ITEM_TYPE_TITLE (1); the default 0 or any other value
     * counts as a normal row.
     */
    override var itemType = 0

    val isHeader: Boolean
        get() = itemType == ITEM_TYPE_TITLE

    @JvmField
    var displayAmount: String? = null

    companion object {
        const val ITEM_TYPE_TITLE = 1
        const val ITEM_TYPE_NORMAL = 0
    }
}

/*
 * Holds a betting order request as nullable, mutable properties, so it can be passed as
 * SingleLiveData parameters.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Only verifyPhone and outSourceId have defaults, so every other argument must be passed, even if
 * null.
 */
data class CreateBettingOrderReq(
    var billerId: String?,
    var billerName: String?,
    var businessAmount: Long?,
    var currency: String?,

    var customerId: String?,
    var icon: String?,

    var paymentItemId: String?,
    var paymentItemName: String?,

    var transType: String?,
    /**
     * 是否校验手机号码
     */
    var verifyPhone:Boolean=false,
    var outSourceId:String?=""
) : SingleLiveData.Params

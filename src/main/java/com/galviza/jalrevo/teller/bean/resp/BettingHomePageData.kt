/*
 * Data class that gathers a betting home page in one value: default and other billers, a default
 * item, amounts, a limit and a module order list.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.core.bean.rsp.LimitAmountResp
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.bean.PaymentItemBean

/**
 * No parameter has a default, so every call must pass all nine values, including any nulls.
 */
data class BettingHomePageData(
    var defaultBiller: BettingBillerListItemBean?,
    var outBillerList: List<BettingBillerListItemBean>?,
    var defaultItem: PaymentItemBean?,
    var customerId: String?,
    var businessAmount: Long?,//上次缴费金额
    var itemCount: Long?,
    var amountList: List<BettingAcmountItemData>?,//第一次交易金额列表
    var amtLimit: LimitAmountResp?,
    var moduleSort: List<String>?,
)

/*
 * Models a response holding one page of cash-box transaction records alongside the fields
 * inherited from CommonResult. Each CashBoxTransaction pairs read-only values such as type,
 * direction, amount and status with mutable fields, where itemType defaults to 0, the income,
 * payout, start and end values to -1, and the fund, account and link fields to null.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PageDataBean

/**
 * The page payload is a read-only constructor property, so it cannot be swapped once the response
 * is built.
 */
class QueryCashBoxTransactionListResp(val data: PageDataBean<CashBoxTransaction>) : CommonResult() {

    /**
     * 基金流水
     */
    data class CashBoxTransaction(
        val transactionType: String? = "",
        val transactionDirection: Int = 0,
        val amount: Long = 0,
        val gmtCreated: Long = 0,
        val payId: String? = null,
        val orgTransactionType: String? = null, //交易类型
        val orgOrderNo: String? = null,
        val transactionStatus: Int = 0,
        val transactionName: String? = null, //后台返回-交易名称
        val operationType: Int = 0,
        var itemType:Int = 0,
        var inComeAmount:Long = -1,
        var payOutAmount:Long = -1,
        var startTime:Long = -1,
        var endTime:Long = -1,
        var redirect:String ?= null,

        var transType:String ?= null,
        var subTransType:String ?= null,
        var fundName:String ?= null,
        var fundId:String ?= null,
        var accountId:String ?= null,
        var isJump:Boolean = false,
        var units:Double = 0.0,
        var balance:Long?=null,
        var customLinkH5:String ?= null,
        var customLinkAndroid:String ?= null,
    ) {
        // Only lists the fields up to endTime, skipping orgOrderNo and operationType
        override fun toString(): String {
            // This replaces the generated data-class toString, so fields after endTime never
            // appear in the text, while the generated equals and hashCode still compare every
            // constructor property.
            return "CashBoxTransaction(transactionType=$transactionType, transactionDirection=$transactionDirection, " +
                    "amount=$amount, gmtCreated=$gmtCreated, payId=$payId, orgTransactionType=$orgTransactionType, " +
                    "transactionStatus=$transactionStatus, transactionName=$transactionName, itemType=$itemType, " +
                    "inComeAmount=$inComeAmount, payOutAmount=$payOutAmount, startTime=$startTime, endTime=$endTime)"
        }
    }


}

/*
 * Holds the content for the scheduled bank transfer page: explanatory top and bottom texts, amount
 * limits, fee and processing-time texts, and the list of accounts to transfer from.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.send_money.bean.ScheduleTransferPaymentBean

import java.util.ArrayList

class ScheduleTransferForBankUnstableResp{

    var iconUrl: String? = null
    var topContent: String? = null //讲解内容，顶部内容
    var bottomContent: String? = null //讲解内容，底部内容
    var bottomBoldContent: String? = null //底部内容加粗
    /**
     * The limits are nullable Longs, so a missing limit arrives as null rather than zero.
     */
    var maxAmount: Long? = null //最大转账金额
    var minAmount: Long? = null //最小转账金额
    var feeDesc: String? = null //费率描述
    var tips: String? = null //说明内容
    var processTime: String? = null //处理时间描述
    var paymentList: ArrayList<ScheduleTransferPaymentBean>? = null //转出账户列表

}

/*
 * Carries a created group-purchase order's number and its order, payable and per-share amounts,
 * each null when absent.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class CreateGroupPurchaseRsp {
    //订单号
    var orderNo: String? = null
    //订单金额
    var businessAmount: Long? = null
    //应付金额
    var payAmount: Long? = null
    //拼团拆分后的单价
    var itemPrice: Long? = null

    var calculationExtInfo: String? = null
}

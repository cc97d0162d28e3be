/*
 * Describes one bill order: its number, time, status, driver name and avatar, plus four Long
 * amounts. Every field defaults to null.
 */
package com.galviza.jalrevo.send_money.bean.resp.calvabex

data class CalvaBexBillItemRsp(
    //订单编号
    val orderNo : String? = null,
    //订单时间
    val orderTime : Long? = null,
    //订单金额
    val amount : Long? = null,
    //最终支付金额
    val payAmount : Long? = null,
    //赠送金额
    val discountAmount : Long? = null,

    //订单状态
    val orderStatus : Int? = null,
    //司机名称
    val driverName : String? = null,
    //司机头像
    val driverAvatar : String? = null
)

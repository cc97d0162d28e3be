/*
 * Describes one group-purchase activity: initiator name, amount, target amount, participant counts
 * and avatar strings, all nullable and mutable.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class GroupPurchaseItem {
    //拼团组编号
    var activityId: String? = null

    //发起人会员名
    var initiatorMemberName: String? = null

    //拼团金额
    var amount: Long? = null

    //参与人数
    var groupNumber: Long? = null

    //拼团目标金额
    var groupAmount: Long? = null

    //参与人头像
    var avatar: MutableList<String>? = null

    /**
     * 当前拼团号
     */
    var currentGroupNumber: Long? = null
}

/*
 * Mutable holder of a transfer order's compensation display data; every field is nullable and
 * starts null.
 */
package com.galviza.jalrevo.send_money.bean

import java.util.ArrayList

// 转账订单赔付信息
class OrderCompensateBean {
    /**
     * Nullable, so callers must treat null separately from false.
     */
    var showCompensate:Boolean? = null
    var compensateTitle: String? = null
    var compensateContent: String? = null
    var compensateIcon: String? = null
    var compensateQuestionJumpUrl: String? = null
    var compensateQuestionPic: String? = null
    var compensateStatusList: ArrayList<OrderCompensateStatusBean>? = null // 赔付节点集合列表
}

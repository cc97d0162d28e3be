package com.galviza.jalrevo.send_money.bean

/**
 * nodeStatus is the only non-nullable field; every other value may be null.
 */
data class OrderCompensateStatusBean(
    //状态时间
    var statusTime: Long?,
    //设备端展示文案
    var shortTips: String?,
    //状态文案
    var tips: String?,
    //当前状态是否置灰
    var selected: Boolean?,
    //节点状态
    var nodeStatus: Int,
    //状态角标图标
    var cornerMarkIcon: String?,
    //状态角标文案
    var cornerMarkTips: String?
)

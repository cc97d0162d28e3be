package com.galviza.jalrevo.core.bean

/**
 * 订单进度条的一个节点。nodeStatus 0 为未到达，2 为已完成；timestamp 为毫秒时间戳，0 表示无。
 */
class BillProcessTitleData1(
    @JvmField var checked: Boolean = false,
    @JvmField var shortTips: String? = null,
    @JvmField var tips: String? = null,
    @JvmField var selected: Boolean = false,
    @JvmField var nodeStatus: Int = 0,
    @JvmField var timestamp: Long = 0
)

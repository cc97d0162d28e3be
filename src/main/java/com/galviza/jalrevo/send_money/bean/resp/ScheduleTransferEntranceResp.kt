/*
 * Holds how an entrance is shown and tracked: its images for normal and dark mode, its jump
 * address and the names of its view and click events.
 */
package com.galviza.jalrevo.send_money.bean.resp

class ScheduleTransferEntranceResp {
    var entranceType: Int? = null
    var show: Boolean? = null
    var pic: String? = null //图片地址
    var darkPic: String? = null // 黑夜模式下的图片
    var jumpUrl: String? = null // 入口跳转地址
    var elementName: String? = null // 神策-名称
    var viewEvent: String? = null // 神策-展示事件名称
    var clickEvent: String? = null // 神策-按钮click事件名称
}

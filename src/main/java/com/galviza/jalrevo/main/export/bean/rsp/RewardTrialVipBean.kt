/*
 * Holds the fields of a trial membership reward entry. The no-argument constructor leaves all
 * eight fields null, and each one is a public mutable field filled by assignment.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class RewardTrialVipBean {
    // logo
    @JvmField
    var icon: String? = null

    // 按钮
    @JvmField
    var buttonName: String? = null

    // 会员id
    @JvmField
    var memberId: String? = null

    // 任务编号
    @JvmField
    var taskCode: String? = null

    // 任务类型
    @JvmField
    var taskType: Int? = null

    // 任务记录状态
    @JvmField
    var taskRecordStatus: Int? = null

    // 文案
    @JvmField
    var text: String? = null

    //  跳转
    @JvmField
    var androidLink: String? = null
}

/*
 * Holds a count of remaining times plus three nullable tip strings.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class AIRemainingTimeBean(
    val times: Int?,
    val remainingTimesTips: String?,
    val tipsTitle: String?,
    val tipsContent: String?,
)

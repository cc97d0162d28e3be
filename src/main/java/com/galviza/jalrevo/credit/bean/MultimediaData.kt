/*
 * Holds picture and video counts, an integer type code and two Long time values, all non-null.
 */
package com.galviza.jalrevo.credit.bean

data class MultimediaData(
    val pictNum: Int,
    val videoNum: Int,
    val dcType: Int,
    val createTime: Long,
    val updateTime: Long,
)

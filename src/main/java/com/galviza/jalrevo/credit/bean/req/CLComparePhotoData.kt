/*
 * Holds four nullable read-only Int values: failTimes and three threshold fields.
 */
package com.galviza.jalrevo.credit.bean.req

class CLComparePhotoData(
    val failTimes: Int?,
    val threshold: Int?,
    val faceOptFirstThreshold: Int?,
    val faceOptSecondThreshold: Int?,
)

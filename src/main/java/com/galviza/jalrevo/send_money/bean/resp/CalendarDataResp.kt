package com.galviza.jalrevo.send_money.bean.resp

import java.io.Serializable

/**
 * The month a calendar opens on: month is 0-based, as in java.util.Calendar.
 */
data class CalendarDataResp(
    var month: Int,
    var year: Int
) : Serializable

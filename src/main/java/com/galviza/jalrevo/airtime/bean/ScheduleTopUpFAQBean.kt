/*
 * Holds one FAQ entry: a title and its url, both nullable.
 */
package com.galviza.jalrevo.airtime.bean

class ScheduleTopUpFAQBean {
    var title: String? = null
    var url: String? = null
}

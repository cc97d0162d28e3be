/*
 * Wraps a FAQ page url and a list of FAQ entries, where the list and each entry may be null.
 */
package com.galviza.jalrevo.airtime.bean

class ScheduleTopUpFAQResp {
    var faqUrl: String? = null
    var faqVOS: List<ScheduleTopUpFAQBean?>? = null
}

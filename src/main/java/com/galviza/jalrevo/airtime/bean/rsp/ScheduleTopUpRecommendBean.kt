package com.galviza.jalrevo.airtime.bean.rsp

/**
 * Both fields are independently nullable; a phone may come without a tag.
 */
class ScheduleTopUpRecommendBean {
    var phone: String? = null
    var tag: String? = null
    // The biller of the recommended number; picking the number selects it.
    var billerName: String? = null
}

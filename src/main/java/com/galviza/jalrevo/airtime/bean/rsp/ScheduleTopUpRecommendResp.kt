/*
 * Wraps a nullable list of recommended phones as ScheduleTopUpRecommendBean entries.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpRecommendResp {
    var phones: MutableList<ScheduleTopUpRecommendBean>? = null
}

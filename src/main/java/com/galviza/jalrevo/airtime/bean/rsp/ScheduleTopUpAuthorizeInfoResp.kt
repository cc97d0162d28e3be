/*
 * Pairs an authority URL with a nullable status, so an unknown status is null rather than false.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpAuthorizeInfoResp {
    var authorityUrl: String? = null
    var authorityStatus: Boolean? = null

}

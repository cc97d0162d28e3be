/*
 * Holds an agency service name and three level rates, all stored as nullable strings.
 */
package com.galviza.jalrevo.teller.bean.resp

data class QueryAgencyCommissionInfoData(
    var agencyService: String?,
    var lv1Rate: String?,
    var lv2Rate: String?,
    var lv3Rate: String?
)

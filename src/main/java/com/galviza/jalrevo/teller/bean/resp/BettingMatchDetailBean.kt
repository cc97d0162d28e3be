/*
 * Holds one match entry inside a race schedule's match list; every field is nullable, including
 * the order fields and match time, so readers must handle absent values.
 */
package com.galviza.jalrevo.teller.bean.resp

data class BettingMatchDetailBean(
    val competitionName: String?,
    val logo: String?,
    val matchName: String?,
    val competitionOrder: Int?,
    val matchOrder: Int?,
    val matchTime: Long?,
    val matchDay: String?,
    val matchHourMin: String?,
    val teamName: String?,
    val teamFlag: String?,
    val opTeamName: String?,
    val opTeamFlag: String?,
    val androidLink: String?,
    val displayOrder: Int?
)

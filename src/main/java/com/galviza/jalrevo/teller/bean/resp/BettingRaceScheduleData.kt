/*
 * Describes one schedule date, pairing light and dark background and colour settings with that
 * date's list of match details; all fields are mutable.
 */
package com.galviza.jalrevo.teller.bean.resp

data class BettingRaceScheduleData(
    var backgroundColor: String?,
    var backgroundDarkColor: String?,
    var backgroundPicture: String?,
    var backgroundDarkPicture: String?,
    var competitionColor: String?,
    var androidLink: String?,
    var dateColor: String?,
    var matchDetailV2s: List<BettingMatchDetailBean>?,
    var matchDate: Long?
)

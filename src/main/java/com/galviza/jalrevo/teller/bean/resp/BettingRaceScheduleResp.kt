/*
 * Holds a betting race schedule response as nullable data classes: the single optional payload
 * carries colour and picture fields plus its matches in two shapes, a nested list of competitions
 * each holding its match details, and a flat list where every entry repeats its competition fields
 * alongside ordering numbers.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class BettingRaceScheduleResp(
    var data: BettingRaceScheduleData?
) : CommonResult() {

    data class BettingRaceScheduleData(
        var backgroundColor: String?,
        var backgroundDarkColor: String?,
        var backgroundPicture: String?,
        var backgroundDarkPicture: String?,
        var competitionColor: String?,
        var dateColor: String?,
        var competitionList: List<BettingRaceScheduleData.Competition?>?,
        var matchDetailV2s: List<MatchDetailV2?>?,
        var matchDate: Long?
    ) {
        /**
         * Groups matches under one competition; each MatchDetail inside holds only a time and both
         * teams, so competition fields come from this parent.
         */
        data class Competition(
            var competitionName: String?,
            var logo: String?,
            var matchDetailList: List<BettingRaceScheduleData.Competition.MatchDetail?>?,
            var matchName: String?
        ) {
            data class MatchDetail(
                var matchTime: Long?,
                var opTeamFlag: String?,
                var opTeamName: String?,
                var teamFlag: String?,
                var teamName: String?
            )
        }

        /**
         * Unlike the nested details, each entry here stands alone and cannot be reassigned, since
         * every property is val.
         */
        data class MatchDetailV2(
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
            val displayOrder: Int?,
        )
    }
}

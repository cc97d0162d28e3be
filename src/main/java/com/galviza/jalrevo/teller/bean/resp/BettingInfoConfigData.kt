/*
 * Both fields have defaults, so this config can be built with no arguments.
 */
package com.galviza.jalrevo.teller.bean.resp

data class BettingInfoConfigData(
    var competitionSwitch: Int? = 0,
    var disclaimer: String? = null
)

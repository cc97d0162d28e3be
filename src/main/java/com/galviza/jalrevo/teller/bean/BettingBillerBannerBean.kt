/*
 * Data class for a banner entry; all six properties are nullable, yet each must be passed to the
 * constructor since none has a default.
 */
package com.galviza.jalrevo.teller.bean

data class BettingBillerBannerBean (
    var adPic: String?,
    var darkAdPic: String?,
    var adUrl: String?,
    var endTime: Long?,
    var sort: Int?,
    var startTime: Long?,
)

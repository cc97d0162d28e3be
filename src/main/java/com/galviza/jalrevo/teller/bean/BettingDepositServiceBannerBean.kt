/*
 * Holds a biller's id, name and tip text for a betting deposit banner.
 */
package com.galviza.jalrevo.teller.bean

data class BettingDepositServiceBannerBean(
    var billerId: String?,
    var billerName: String?,
    var billerTip: String?,
    var id: String?
)

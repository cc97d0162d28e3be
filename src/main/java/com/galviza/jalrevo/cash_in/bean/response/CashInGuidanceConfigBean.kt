package com.galviza.jalrevo.cash_in.bean.response

/**
 * Guidance banner of the add money screen for one scene; specialText is the highlighted part of text.
 */
class CashInGuidanceConfigBean {
    var text: String? = null
    var specialText: String? = null
    var icon: String? = null
    var androidUrl: String? = null
}

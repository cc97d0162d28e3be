package com.galviza.jalrevo.cash_in.bean.response

/**
 * Fund configuration of one fund type: the NIBSS tip with its highlighted part and where it links.
 */
class GetFundConfigResp {
    var nibssFundContent: String? = null
    var nibssFundHighlightContent: String? = null
    var nibssFundJumpPath: String? = null
}

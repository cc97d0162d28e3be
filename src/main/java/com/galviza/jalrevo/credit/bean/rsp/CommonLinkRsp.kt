/*
 * Carries a single deeplink string, which stays null until it is set.
 */
package com.galviza.jalrevo.credit.bean.rsp

/**
 * 跳转deeplink
 */
class CommonLinkRsp {
    var deeplink: String? = null
}

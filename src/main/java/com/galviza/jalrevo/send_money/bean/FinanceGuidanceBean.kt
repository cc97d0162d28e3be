/*
 * Mutable holder for guidance text, two pictures, two button labels, a jump URL and two flags;
 * every field stays null until assigned.
 */
package com.galviza.jalrevo.send_money.bean

class FinanceGuidanceBean {
    var pic: String? = null
    var darkPic: String? = null
    var title: String? = null
    var content: String? = null
    var financialButtonContent: String? = null
    var transferButtonContent: String? = null
    var retentionContent: String? = null
    var financialButtonJumpUrl: String? = null
    var popUp: Boolean? = null
    var needAutoCashBox: Boolean? = null
}

/*
 * Holds the display fields of one compensation entry: payee, title, text, light and dark icons and
 * colors, remaining time and a jump link.
 */
package com.galviza.jalrevo.send_money.bean

class RecentlyCompensationBean {
    var buttonDesc: String? = null
    var compensationIcon: String? = null
    var darkCompensationIcon: String? = null
    var payeeName: String? = null
    var title: String? = null
    var pointColor: String? = null
    var darkPointColor: String? = null
    var desc: String? = null
    var remainTime: Long? = null
    var remainingTimeDesc: String? = null
    var jumpUrl: String? = null
}

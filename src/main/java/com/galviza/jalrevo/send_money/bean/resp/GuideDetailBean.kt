/*
 * Holds nullable guide texts, an icon, a jump type and a jump path, all null by default.
 */
package com.galviza.jalrevo.send_money.bean.resp

class GuideDetailBean {
    var title: String? = null
    var desc: String? = null
    var btnContent: String? = null
    var icon: String? = null
    var jumpType: String? = null
    var jumpPath: String? = null
}

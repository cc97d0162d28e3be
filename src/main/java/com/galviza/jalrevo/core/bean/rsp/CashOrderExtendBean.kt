/*
 * Extra promotional block attached to a cash order: a title, content, button label, link, and
 * separate light and dark icons, all nullable.
 */
package com.galviza.jalrevo.core.bean.rsp

class CashOrderExtendBean {
    @JvmField
    var welvaRoContent: String? = null
    @JvmField
    var welvaRoDarkIcon: String? = null
    @JvmField
    var welvaRoIcon: String? = null
    @JvmField
    var welvaRoTitle: String? = null
    @JvmField
    var welvaRoButton: String? = null
    @JvmField
    var welvaRoUrl: String? = null
}

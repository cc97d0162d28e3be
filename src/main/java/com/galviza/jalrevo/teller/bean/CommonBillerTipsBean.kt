/*
 * Tips attached to a biller, made of its ID and name plus optional display settings; every field
 * starts null.
 */
package com.galviza.jalrevo.teller.bean

class CommonBillerTipsBean {
    var billerId: String? = null

    var billerName: String? = null

    var billerTipsDto: BillerTips? = null

    /**
     * Display settings for one tip: text, font colour, light and dark icons, a user group, and
     * per-platform links.
     */
    class BillerTips {
        var androidLink: String? = null //安卓跳转路由
        var darkIcon: String? = null
        var fontColor: String? = null
        var h5Link: String? = null //h5跳转路由
        var icon: String? = null
        var iosLink: String? = null //ios跳转路由
        var tipsText: String? = null
        var userGroup: String? = null
    }
}

/*
 * Holds two icon strings and a jump link, each null until assigned.
 */
package com.galviza.jalrevo.send_money.bean.resp

class TopEntranceBean {
    /**
     * 图标
     */
    var icon : String?=null
    /**
     * 深色模式Banner
     */
    var darkIcon : String?=null
    /**
     * 跳转地址
     */
    var jumpUrl : String?=null
}

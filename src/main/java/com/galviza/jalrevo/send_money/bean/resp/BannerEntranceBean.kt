/*
 * All-nullable, defaulted data class for light and dark pictures, jump URL, flag and name.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class BannerEntranceBean(
    var pic: String? = null,
    var darkPic: String? = null,
    var jumpUrl: String? = null,
    var show: Boolean? = null,
    var name: String? = null
)

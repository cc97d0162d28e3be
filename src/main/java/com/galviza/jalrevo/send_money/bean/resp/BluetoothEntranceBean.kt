/*
 * Nullable, defaulted data class for a show flag, picture, integer jump type and URL.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class BluetoothEntranceBean(
    var show: Boolean? = null,
    var pic: String? = null,
    var jumpType: Int? = null,
    var jumpUrl: String? = null
)

package com.galviza.jalrevo.send_money.bean.resp

/**
 * Texts of the Bluetooth transfer page: the lowest app version that can take part and the tips
 * shown above the device list while advertising or scanning.
 */
class BluetoothConfigResp {
    var supportVersionTip: String? = null
    var bleTopTips: String? = null
    var bleTopScanTips: String? = null
}

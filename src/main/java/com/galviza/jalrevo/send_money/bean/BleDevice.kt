package com.galviza.jalrevo.send_money.bean

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

/**
 * A nearby device: from a scan it carries the raw scanRecordBytes (the parsed scanRecord is
 * optional; isConnectable defaults to true); from the server list or a decoded advertisement it
 * carries the member's name, address and mobile number.
 */
class BleDevice(
        var device: BluetoothDevice? = null, var rssi: Int = 0, var scanRecordBytes: ByteArray? = null,
        var isConnectable: Boolean = true,//是否可连接
        var scanRecord: ScanRecord? = null,
        var phone: String? = null,
        var deviceName: String? = null,
        var deviceAddress: String? = null,
        var deviceMobileNo: String? = null
)

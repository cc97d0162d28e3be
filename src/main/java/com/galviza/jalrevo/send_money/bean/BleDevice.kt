package com.galviza.jalrevo.send_money.bean

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

/**
 * Raw scanRecordBytes are required; parsed scanRecord is optional; isConnectable defaults to true.
 */
class BleDevice(
        var device: BluetoothDevice, var rssi: Int, var scanRecordBytes: ByteArray,
        var isConnectable: Boolean = true,//是否可连接
        var scanRecord: ScanRecord? = null,
        var phone: String? = null
)

package com.galviza.jalrevo.send_money.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context

/**
 * Advertises the transfer service so that nearby members' [BleScanHelper] find this member. The
 * page fills [advertiseSettings] and [advertiseData] and starts [advertiser] with
 * [advertiseCallback]; the outcome reaches [listener] as (started, error code).
 */
class BleAdvertiseHelper(activity: Activity) {

    var activity: Activity? = activity

    val bluetoothAdapter: BluetoothAdapter? =
        (activity.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    var advertiser: BluetoothLeAdvertiser? = null

    var advertiseSettings: AdvertiseSettings? = null

    var advertiseData: AdvertiseData? = null

    var isAdvertising: Boolean = false

    var listener: ((Boolean, Int) -> Unit)? = null

    val advertiseCallback: AdvertiseCallback = object : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
            isAdvertising = true
            listener?.invoke(true, 0)
        }

        override fun onStartFailure(errorCode: Int) {
            isAdvertising = false
            listener?.invoke(false, errorCode)
        }
    }

    fun stopAdvertising() {
        if (!isAdvertising) return
        isAdvertising = false
        try {
            advertiser?.stopAdvertising(advertiseCallback)
        } catch (e: RuntimeException) {
            // no permission any more, or the adapter is already off: either ends it; take a
            // fresh advertiser next time
            advertiser = null
        }
    }
}

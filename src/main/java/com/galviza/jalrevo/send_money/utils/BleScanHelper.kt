package com.galviza.jalrevo.send_money.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Scans for nearby members who advertise the transfer service: each one's service UUID carries
 * the member's mobile number, every digit shifted by nine (see [BleAdvertiseHelper]). The page
 * checks the permissions, sets [isScanning] and posts [scanRunnable] on [mHandler]; each member
 * found reaches [listener] with the device, its name and the mobile number.
 */
class BleScanHelper(activity: Activity) {

    var activity: Activity? = activity

    val bluetoothAdapter: BluetoothAdapter? =
        (activity.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    var bluetoothLeScanner: BluetoothLeScanner? = null

    var isScanning: Boolean = false

    val mHandler: Handler = Handler(Looper.getMainLooper())

    var listener: ((BluetoothDevice?, String?, String?) -> Unit)? = null

    val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            result?.let { onFound(it) }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            results?.forEach { onFound(it) }
        }

        override fun onScanFailed(errorCode: Int) {
            isScanning = false
        }
    }

    /** Starts the low-latency scan; the results are filtered by service UUID in [scanCallback]. */
    val scanRunnable: Runnable = Runnable {
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        try {
            bluetoothLeScanner?.startScan(null, settings, scanCallback)
        } catch (e: SecurityException) {
            isScanning = false
        }
    }

    fun isBluetoothEnabled(): Boolean = bluetoothAdapter?.isEnabled == true

    fun stopScan() {
        mHandler.removeCallbacks(scanRunnable)
        if (!isScanning) return
        isScanning = false
        try {
            bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: RuntimeException) {
            // no permission any more, or the adapter is already off: either ends it; take a
            // fresh scanner next time
            bluetoothLeScanner = null
        }
    }

    private fun onFound(result: ScanResult) {
        val uuids = result.scanRecord?.serviceUuids ?: return
        for (uuid in uuids) {
            val text = uuid.uuid.toString().uppercase()
            if (!text.startsWith(SERVICE_UUID_PREFIX)) continue
            val mobile = text.substring(SERVICE_UUID_PREFIX.length)
                .filter { it.isDigit() }
                .map { (Character.getNumericValue(it) + 1) % 10 }
                .joinToString("")
            if (mobile.isEmpty()) continue
            val name = result.scanRecord?.deviceName
            mHandler.post { listener?.invoke(result.device, name, mobile) }
            return
        }
    }

    companion object {
        /** The transfer service UUID up to the shifted mobile number. */
        const val SERVICE_UUID_PREFIX = "F0E5BBA2-FBBE-479B-A739-9"
    }
}

package com.galviza.jalrevo.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.NetworkUtils as NetworkInfo

/**
 * 网络状态，经 ConnectivityManager 读取。
 */
object NetworkUtils {

    @JvmStatic
    fun isConnected(): Boolean {
        val capabilities = capabilities() ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** 本机 IP，[useIPv4] 为 false 时取 IPv6。 */
    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String = NetworkInfo.getIPAddress(useIPv4) ?: ""

    /** 当前连接的 Wi-Fi；未连 Wi-Fi 或无权限时为 null。 */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getConnectWifiInfo(): WifiInfo? {
        if (capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) return null
        val wifi = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return try {
            wifi?.connectionInfo
        } catch (e: SecurityException) {
            null
        }
    }

    /** 当前 Wi-Fi 名称（不带引号），未连 Wi-Fi 时为空串。 */
    @JvmStatic
    fun getConnectWifiSSID(): String {
        val ssid = getConnectWifiInfo()?.ssid ?: return ""
        if (ssid == WifiManager.UNKNOWN_SSID) return ""
        return ssid.removeSurrounding("\"")
    }

    /** WIFI、2G、3G、4G、5G、ETHERNET、UNKNOWN 或 NONE。 */
    @JvmStatic
    fun getNetworkType(): String {
        val capabilities = capabilities() ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType()
            else -> "UNKNOWN"
        }
    }

    @JvmStatic
    fun isUsingVPN(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    /** 系统设置了 HTTP 代理。 */
    @JvmStatic
    fun isUsingProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }

    private fun capabilities(): NetworkCapabilities? {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return try {
            manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
        } catch (e: SecurityException) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun mobileType(): String {
        val telephony = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val type = try {
            telephony?.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "UNKNOWN"
        }
    }
}

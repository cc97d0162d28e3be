package wifi

/**
 * The connected Wi-Fi network as CommonUtils.connectedWifiSsid reads it: the SSID, the signal
 * strength (-1 when unknown) and the access point's BSSID (empty when hidden).
 */
class WifiNetworkInfo(
    val ssid: String?,
    val rssi: Int,
    val bssid: String?
)

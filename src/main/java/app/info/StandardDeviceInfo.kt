/*
 * Describes a device and the running app in one immutable record. The record holds identifiers,
 * brand and model, versions, network addresses, a root flag, Wi-Fi details and an optional list of
 * installed apps. Four fixed private values sit beside the constructor fields. They are folded
 * into the hand-written hash code and text form.
 */
package app.info

data class StandardDeviceInfo(
    val deviceId: String,
    val deviceUuid: String,
    val imei: String,
    val deviceBrand: String,
    val deviceModel: String,
    val appVersion: String,
    val versionCode: String,
    val appPackageName: String,
    val osVersion: String,
    val appSignatures: String?,
    val ethIp: String?,
    val ip: String?,
    val isRooted: Int?,
    val wifiName: String?,
    val wifiMac: String?,
    val appList: ArrayList<AppInfo>?
){
    /**
     * These constants are set in the body, not the constructor, so the generated equals, copy and
     * componentN functions ignore them. Because they never vary, equal objects still hash alike.
     */
    private val deviceType: Int = 1
    private val latitude = "0.0"
    private val longitude = "0.0"
    private val networkType: Int = 2

    // The fixed values take part in hashCode and toString
    override fun hashCode(): Int {
        // Starts from deviceType, whose Int hash is the value 1, then folds in each field as
        // result = 31 * result + hash. Int overflow wraps silently. The order matters: swapping
        // two lines gives different hashes for the same data.
        var result = deviceType.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceUuid.hashCode()
        result = 31 * result + imei.hashCode()
        result = 31 * result + deviceBrand.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + appPackageName.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + networkType.hashCode()
        // Each null optional field adds 0, so a null field and a value whose hash is 0 mix in the
        // same way.
        result = 31 * result + (appSignatures?.hashCode() ?: 0)
        result = 31 * result + (ethIp?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (isRooted?.hashCode() ?: 0)
        result = 31 * result + (wifiName?.hashCode() ?: 0)
        result = 31 * result + (wifiMac?.hashCode() ?: 0)
        // ArrayList hashes its elements, so changing appList after the object is put in a hash set
        // or map changes its hash.
        result = 31 * result + (appList?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists fields in the same order as hashCode, including the four fixed values. Absent optional
     * fields print as null, and each AppInfo prints through its own data-class toString.
     */
    override fun toString(): String =
        "StandardDeviceInfo(deviceType=$deviceType, deviceId=$deviceId, deviceUuid=$deviceUuid, imei=$imei, " +
            "deviceBrand=$deviceBrand, deviceModel=$deviceModel, appVersion=$appVersion, versionCode=$versionCode, " +
            "appPackageName=$appPackageName, osVersion=$osVersion, latitude=$latitude, longitude=$longitude, " +
            "networkType=$networkType, appSignatures=$appSignatures, ethIp=$ethIp, ip=$ip, isRooted=$isRooted, " +
            "wifiName=$wifiName, wifiMac=$wifiMac, appList=$appList)"
}

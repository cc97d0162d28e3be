package app.common

import app.info.AppInfo
import app.info.StandardDeviceInfo
import com.galviza.jalrevo.credit.businessLoan.export.bean.req.DeviceInfo
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.NetworkUtils
import java.util.UUID

/**
 * Mapper to convert DeviceInfo to StandardDeviceInfo
 */
object DeviceInfoMapper {
    
    /**
     * Convert DeviceInfo to StandardDeviceInfo, reading device and app data from DeviceUtils, AppUtils and NetworkUtils
     */
    fun fromDeviceInfo(deviceInfo: DeviceInfo): StandardDeviceInfo {
        // This falls back to an empty string, but deviceId below falls back to a timestamp plus a
        // random UUID, which differs on every call.
        val deviceId = DeviceUtils.getAndroidID() ?: ""
        
        // Use AppUtils for app info
        val appVersionCode = AppUtils.getAppVersionCode().toString() ?: "1"

        return StandardDeviceInfo(
            imei = deviceId,
            deviceId = DeviceUtils.getAndroidID() ?: "${System.currentTimeMillis()}-${UUID.randomUUID()}",
            deviceUuid = DeviceUtils.getAndroidID() ?: "",
            deviceBrand = DeviceUtils.getManufacturer() ?: "",
            deviceModel = DeviceUtils.getModel() ?: "",
            appVersion = AppUtils.getAppVersionName() ?: appVersionCode,
            versionCode = appVersionCode,
            appPackageName = AppUtils.getAppPackageName() ?: "com.galviza.jalrevo",
            osVersion = "Android${DeviceUtils.getSDKVersionName() ?: ""}",
            appSignatures = try {
                // Only the first signature entry is sent. An exception here gives null instead of
                // failing the whole mapping, as in the blocks below.
                AppUtils.getAppSignature()?.firstOrNull()?.toString()
            } catch (e: Exception) {
                null
            },
            ethIp = try {
                NetworkUtils.getIPAddress(true)
            } catch (e: Exception) {
                null
            },
            ip = try {
                NetworkUtils.getIPAddress(false)
            } catch (e: Exception) {
                null
            },
            isRooted = if (DeviceUtils.isDeviceRooted()) 1 else 0,
            wifiName = try {
                // Quotes are stripped, so an SSID of "\"home\"" is sent as home.
                NetworkUtils.getConnectWifiInfo()?.ssid?.replace("\"", "")
            } catch (e: Exception) {
                null
            },
            wifiMac = try {
                val mac = DeviceUtils.getMacAddress()
                // 02:00:00:00:00:00 is the placeholder Android reports when the real MAC is
                // hidden, so it is sent as null, like an empty value.
                if (!mac.isNullOrEmpty() && mac != "02:00:00:00:00:00") mac else null
            } catch (e: Exception) {
                null
            },
            appList = deviceInfo.appInfo?.mapTo(ArrayList()) { oldAppInfo ->
                AppInfo(
                    appName = oldAppInfo.app_name,
                    appPackageName = oldAppInfo.app_package_name ?: "",
                    appVersion = oldAppInfo.app_version ?: "",
                    appCreateTime = oldAppInfo.app_create_time,
                    appUpdateTime = oldAppInfo.app_update_time,
                    appType = oldAppInfo.app_type
                )
            }
        )
    }
    

}

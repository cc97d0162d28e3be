/*
 * Receives location requests from the bridge layer and answers each with a
 * LocationServiceBridgeResult serialized to JSON. handleRequest validates the parameter and
 * dispatches on its action string to one handler. Each handler builds a success or failure result
 * through the companion factories and hands it to sendResult, which passes the JSON to
 * notifySuccess or notifyFailure. openSettings tries a fixed chain of settings intents, then a
 * brand-specific one, recording attempts in one list that ends up in the result's data.
 * triggerCheck and showGpsDialog pass this bridge to observer objects and send a result from here
 * only when their call fails.
 */
package com.galviza.jalrevo.credit.businessLoan.fendenex

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.common.view.TypedDelegate
import drawable.DrawableUtils
import logging.Logger2
import app.remoteconfig.ImageTransitionOptions
import app.util.HandlerWrapper
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.credit.businessLoan.export.bean.LocationServiceBridgeParam
import com.galviza.jalrevo.credit.businessLoan.export.bean.LocationServiceBridgeResult
import com.galviza.jalrevo.credit.businessLoan.export.bean.LocationSettingsResult
import com.galviza.jalrevo.util.ActivityUtils

/**
 * 位置服务 RN Bridge
 * 统一处理位置权限的所有桥接方法
 *
 * 支持的动作：
 * - checkStatus: 检查权限状态
 * - triggerCheck: 触发位置权限检查并弹窗
 * - showGpsDialog: 显示 GPS 启用引导弹窗
 * - openSettings: 打开位置服务系统设置页面
 * - isPPRNActivity: 检查当前是否在 PPRNActivity 环境中
 */
@Service(alias = ["/businessLoan/locationService"], function =  [IBridge::class], priority = 1)
class LocationServiceBridge : SyncBridge<LocationServiceBridgeParam>() {

    /**
     * Entry point for each bridge call. A null parameter, or a null or empty action, is rejected
     * with an "ERROR" result before any dispatch. An unknown action also goes out as a failure
     * that carries the action string. An exception a handler lets escape is caught here, so it
     * still reaches the caller as a failure result and not as a crash.
     */
    override fun handleRequest(data: Any?, callback: IBridgeCallback?) {
        val params = data as LocationServiceBridgeParam?
        Logger2.log("LocationServiceBridge", Log.DEBUG, "LocationServiceBridge >>> params=$params")

        // isNullOrEmpty covers both null and "", so an empty action gives the same error as a
        // missing one.
        if (params == null || params.action.isNullOrEmpty()) {
            reportError("Invalid parameter: action must not be null or empty")
            return
        }

        try {
            // Action names are matched exactly and case-sensitively, so "CheckStatus" would fall
            // into the else branch.
            when (params.action) {
                "checkStatus" -> handleCheckStatus()
                "triggerCheck" -> handleTriggerCheck(params)
                "showGpsDialog" -> handleShowGpsDialog(params)
                "openSettings" -> handleOpenSettings()
                "isPPRNActivity" -> handleIsPPRNActivity()
                else -> {
                    Logger2.error("LocationServiceBridge", "Unknown action type: ${params.action}")
                    reportError("Unknown action type: ${params.action}")
                }
            }
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Exception while handling location service request", e)
            reportError("Failed to process request: ${e.message}")
        }
    }

    /**
     * 处理检查权限状态
     */
    private fun handleCheckStatus() {
        // The status map is passed through unchanged as the result's data, so its keys are
        // whatever DrawableUtils returns. On failure, error is set to the exception message, which
        // may be null.
        try {
            val statusMap = DrawableUtils.getInstance().getStatusMap()
            sendResult(
                createSuccessResult(
                    action = "checkStatus",
                    message = "Location permission status check completed",
                    details = statusMap
                )
            )
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Failed to check location permission status", e)
            sendResult(
                createFailureResult(
                    action = "checkStatus",
                    message = "Failed to check location permission status: ${e.message}",
                    error = e.message
                )
            )
        }
    }

    /**
     * 处理触发位置权限检查
     */
    private fun handleTriggerCheck(params: LocationServiceBridgeParam) {
        Logger2.log("LocationServiceBridge", Log.DEBUG, "handleTriggerCheck - Trigger location permission check")
        Logger2.log("LocationServiceBridge", Log.DEBUG, "  - businessType: ${params.businessType}")
        Logger2.log("LocationServiceBridge", Log.DEBUG, "  - showDialog: ${params.showDialog}")

        // Missing fields fall back to businessType "RN_CALL" and showDialog true. When
        // requestLocationPermission returns normally, nothing is sent from this method. This
        // bridge is handed to the observer object, and a result is sent here only if the call
        // throws.
        try {
            DrawableUtils.requestLocationPermission(
                businessType = params.businessType ?: "RN_CALL",
                showDialog = params.showDialog ?: true,
                observer = ImageTransitionOptions(this, 17)
            )
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Failed to trigger location permission check", e)
            sendResult(
                createFailureResult(
                    action = "triggerCheck",
                    message = "Failed to trigger location permission check: ${e.message}",
                    error = e.message
                )
            )
        }
    }

    /**
     * 处理显示 GPS 启用引导弹窗
     */
    private fun handleShowGpsDialog(params: LocationServiceBridgeParam) {
        try {
            // Null dialog texts are replaced by the English defaults below. The Boolean return
            // decides what happens here: false sends a failure with no error field. True sends
            // nothing from this method, which leaves the answer to the observer object holding
            // this bridge.
            val success = DrawableUtils.showEnableGpsDialog(
                title = params.title ?: "Turn on location services",
                message = params.message ?: "In order to provide you with a better service, I need to turn on the location service, go to the settings to turn on?",
                positiveButtonText = params.positiveButtonText ?: "Confirm",
                negativeButtonText = params.negativeButtonText ?: "Cancel",
                observer = TypedDelegate(this, 15)
            )
            if (!success) {
                sendResult(
                    createFailureResult(
                        action = "showGpsDialog",
                        message = "Failed to show GPS enable dialog"
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Failed to show GPS enable dialog", e)
            sendResult(
                createFailureResult(
                    action = "showGpsDialog",
                    message = "Failed to show GPS enable dialog: ${e.message}",
                    error = e.message
                )
            )
        }
    }

    /**
     * 处理打开位置设置页面
     */
    private fun handleOpenSettings() {
        try {
            // The top Activity is needed as the Context for startActivity and for its
            // packageManager. Without one, the request fails with error "NO_ACTIVITY" and no
            // intent is tried.
            val activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                sendResult(
                    createFailureResult(
                        action = "openSettings",
                        message = "Unable to get current Activity",
                        error = "NO_ACTIVITY"
                    )
                )
                return
            }

            // openLocationSettings catches its own exceptions, so a failed launch normally comes
            // back as a LocationSettingsResult with success false rather than reaching the catch
            // below. toBridgeResult then adds device info and the outcome-specific data.
            val result = openLocationSettings(activity)
            val bridgeResult = result.toBridgeResult()
            sendResult(bridgeResult)
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Exception occurred while opening location settings page", e)

            // 收集设备信息用于调试
            val deviceInfo = getDeviceInfo()
            // Unlike toBridgeResult, this path sends the exception class name instead of the
            // attempted-methods list, because that list exists only inside openLocationSettings.
            val details = mapOf(
                "exception" to e.javaClass.simpleName,
                "deviceInfo" to deviceInfo
            )

            sendResult(
                LocationServiceBridgeResult(
                    success = false,
                    action = "openSettings",
                    message = "Failed to open location settings page: ${e.message}",
                    data = details,
                    error = e.message
                )
            )
        }
    }

    /**
     * 处理检查 PPRNActivity 环境
     */
    private fun handleIsPPRNActivity() {
        try {
            // The inner try turns a failed lookup into false instead of a failure result, so this
            // action normally reports success. The comparison uses simpleName only, so a class
            // with that simple name in any package matches. A null top Activity gives false.
            val isInPPRNActivity = try {
                val currentActivity = ActivityUtils.getTopActivity()
                currentActivity?.javaClass?.simpleName == "PPRNActivity"
            } catch (e: Exception) {
                Logger2.error("LocationServiceManager", "isInPPRNActivity - Exception occurred while checking", e)
                false
            }
            sendResult(
                createSuccessResult(
                    action = "isPPRNActivity",
                    message = "PPRNActivity environment check completed",
                    details = mapOf("isInPPRNActivity" to isInPPRNActivity)
                )
            )
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Failed to check PPRNActivity environment", e)
            sendResult(
                createFailureResult(
                    action = "isPPRNActivity",
                    message = "Failed to check PPRNActivity environment: ${e.message}",
                    error = e.message
                )
            )
        }
    }

    /**
     * 打开位置服务系统设置页面
     *
     * @param activity 当前Activity（用于Context）
     * @return 操作结果，包含详细的执行信息
     */
    private fun openLocationSettings(activity: Activity): LocationSettingsResult {
        // Collects, in order, one entry for each launch that ran or threw, and is passed to the
        // brand helpers so their entries append to the same list. An intent that does not resolve
        // adds nothing. Example: the first intent throws and the second resolves, so the list is
        // ["ACTION_LOCATION_SOURCE_SETTINGS (failed)", "ACTION_SECURITY_SETTINGS"] and method is
        // "ACTION_SECURITY_SETTINGS".
        val methodsAttempted = mutableListOf<String>()

        try {
            // 方法1: 优先尝试直接打开位置服务设置页面（系统提供）
            try {
                val intent1 = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // resolveActivity returns null when no installed activity handles the intent, and
                // checking first keeps startActivity from being called for an unhandled intent.
                // The entry is added only after startActivity returns, so a launch that throws is
                // recorded with "(failed)" in the catch instead.
                if (intent1.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent1)
                    methodsAttempted.add("ACTION_LOCATION_SOURCE_SETTINGS")
                    return LocationSettingsResult(
                        success = true,
                        message = "Opened location services settings page",
                        method = "ACTION_LOCATION_SOURCE_SETTINGS",
                        attemptedMethods = methodsAttempted
                    )
                }
            } catch (e: Exception) {
                Logger2.log("LocationServiceBridge", Log.WARN, "Method 1 failed: ACTION_LOCATION_SOURCE_SETTINGS", e)
                methodsAttempted.add("ACTION_LOCATION_SOURCE_SETTINGS (failed)")
            }

            // 方法2: 尝试打开安全设置页面（可能包含位置权限设置）
            try {
                // Reached only when the first intent did not resolve or threw. The three generic
                // intents go from the most specific page to the main settings page, and the first
                // one that launches ends the search.
                val intent2 = Intent(Settings.ACTION_SECURITY_SETTINGS)
                if (intent2.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent2)
                    methodsAttempted.add("ACTION_SECURITY_SETTINGS")
                    return LocationSettingsResult(
                        success = true,
                        message = "Opened security settings page (may include location)",
                        method = "ACTION_SECURITY_SETTINGS",
                        attemptedMethods = methodsAttempted
                    )
                }
            } catch (e: Exception) {
                Logger2.log("LocationServiceBridge", Log.WARN, "Method 2 failed: ACTION_SECURITY_SETTINGS", e)
                methodsAttempted.add("ACTION_SECURITY_SETTINGS (failed)")
            }

            // 方法3: 最后尝试打开系统设置主页
            try {
                val intent3 = Intent(Settings.ACTION_SETTINGS)
                if (intent3.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent3)
                    methodsAttempted.add("ACTION_SETTINGS")
                    return LocationSettingsResult(
                        success = true,
                        message = "Opened system settings page",
                        method = "ACTION_SETTINGS",
                        attemptedMethods = methodsAttempted
                    )
                }
            } catch (e: Exception) {
                Logger2.log("LocationServiceBridge", Log.WARN, "Method 3 failed: ACTION_SETTINGS", e)
                methodsAttempted.add("ACTION_SETTINGS (failed)")
            }

            // 以上方法都失败了，尝试针对特定设备的设置
            val deviceBrand = Build.BRAND.lowercase()
            
            // 华为设备
            return if (deviceBrand.contains("huawei") || deviceBrand.contains("honor")) {
                // Reached only after all three generic intents failed or did not resolve.
                // Build.BRAND is lowercased and matched by substring, so "HONOR" reaches this
                // helper as well as "HUAWEI".
                tryHuaweiSettings(activity, methodsAttempted)
            }
            // 小米设备
            else if (deviceBrand.contains("xiaomi") || deviceBrand.contains("redmi")) {
                // Substring matching also sends "Redmi" brands here.
                tryXiaomiSettings(activity, methodsAttempted)
            }
            // 三星设备
            else if (deviceBrand.contains("samsung")) {
                trySamsungSettings(activity, methodsAttempted)
            }
            // 其他设备
            else {
                // Brands outside the three families get error "ALL_METHODS_FAILED", with only the
                // generic attempts in the list.
                LocationSettingsResult(
                    success = false,
                    message = "Unable to open location settings page, all methods failed",
                    method = "NONE",
                    error = "ALL_METHODS_FAILED",
                    attemptedMethods = methodsAttempted
                )
            }

        } catch (e: Exception) {
            // Catches anything thrown outside the per-intent catches; entries recorded so far are
            // still returned in attemptedMethods.
            Logger2.error("LocationServiceBridge", "openLocationSettingsWithCompatibility - exception occurred", e)
            return LocationSettingsResult(
                success = false,
                message = "Exception occurred while opening location settings: ${e.message}",
                method = "NONE",
                error = e.message,
                attemptedMethods = methodsAttempted
            )
        }
    }

    /**
     * 尝试华为设备特定的设置
     */
    private fun tryHuaweiSettings(activity: Activity, methodsAttempted: MutableList<String>): LocationSettingsResult {
        // The three brand helpers share one shape: a single vendor intent, resolved before launch.
        // If the intent does not resolve, the helper returns failure without adding to the list.
        // If the launch throws, the helper adds a "(failed)" entry. Both failures carry the same
        // message and error code, so they differ only in attemptedMethods.
        return try {
            // 华为位置服务设置
            val intent = Intent("com.huawei.settings.location.LOCATION_SETTINGS")
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                methodsAttempted.add("HUAWEI_LOCATION_SETTINGS")
                LocationSettingsResult(
                    success = true,
                    message = "Opened Huawei location settings page",
                    method = "HUAWEI_LOCATION_SETTINGS",
                    attemptedMethods = methodsAttempted
                )
            } else {
                LocationSettingsResult(
                    success = false,
                    message = "Failed to open Huawei location settings",
                    method = "NONE",
                    error = "HUAWEI_METHOD_FAILED",
                    attemptedMethods = methodsAttempted
                )
            }
        } catch (e: Exception) {
            Logger2.log("LocationServiceBridge", Log.WARN, "Huawei device location settings failed", e)
            methodsAttempted.add("HUAWEI_LOCATION_SETTINGS (failed)")
            LocationSettingsResult(
                success = false,
                message = "Failed to open Huawei location settings",
                method = "NONE",
                error = "HUAWEI_METHOD_FAILED",
                attemptedMethods = methodsAttempted
            )
        }
    }

    /**
     * 尝试小米设备特定的设置
     */
    private fun tryXiaomiSettings(activity: Activity, methodsAttempted: MutableList<String>): LocationSettingsResult {
        // Same shape as tryHuaweiSettings, with the Xiaomi action and XIAOMI_ entries and codes.
        return try {
            // 小米位置服务设置
            val intent = Intent("miui.intent.action.LOCATION_SETTINGS")
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                methodsAttempted.add("XIAOMI_LOCATION_SETTINGS")
                LocationSettingsResult(
                    success = true,
                    message = "Opened Xiaomi location settings page",
                    method = "XIAOMI_LOCATION_SETTINGS",
                    attemptedMethods = methodsAttempted
                )
            } else {
                LocationSettingsResult(
                    success = false,
                    message = "Failed to open Xiaomi location settings",
                    method = "NONE",
                    error = "XIAOMI_METHOD_FAILED",
                    attemptedMethods = methodsAttempted
                )
            }
        } catch (e: Exception) {
            Logger2.log("LocationServiceBridge", Log.WARN, "Xiaomi device location settings failed", e)
            methodsAttempted.add("XIAOMI_LOCATION_SETTINGS (failed)")
            LocationSettingsResult(
                success = false,
                message = "Failed to open Xiaomi location settings",
                method = "NONE",
                error = "XIAOMI_METHOD_FAILED",
                attemptedMethods = methodsAttempted
            )
        }
    }

    /**
     * 尝试三星设备特定的设置
     */
    private fun trySamsungSettings(activity: Activity, methodsAttempted: MutableList<String>): LocationSettingsResult {
        // Same shape as tryHuaweiSettings, with the Samsung action and SAMSUNG_ entries and codes.
        return try {
            // 三星位置服务设置
            val intent = Intent("com.samsung.android.settings.LOCATION_SETTINGS")
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                methodsAttempted.add("SAMSUNG_LOCATION_SETTINGS")
                LocationSettingsResult(
                    success = true,
                    message = "Opened Samsung location settings page",
                    method = "SAMSUNG_LOCATION_SETTINGS",
                    attemptedMethods = methodsAttempted
                )
            } else {
                LocationSettingsResult(
                    success = false,
                    message = "Failed to open Samsung location settings",
                    method = "NONE",
                    error = "SAMSUNG_METHOD_FAILED",
                    attemptedMethods = methodsAttempted
                )
            }
        } catch (e: Exception) {
            Logger2.log("LocationServiceBridge", Log.WARN, "Samsung device location settings failed", e)
            methodsAttempted.add("SAMSUNG_LOCATION_SETTINGS (failed)")
            LocationSettingsResult(
                success = false,
                message = "Failed to open Samsung location settings",
                method = "NONE",
                error = "SAMSUNG_METHOD_FAILED",
                attemptedMethods = methodsAttempted
            )
        }
    }

    /**
     * 发送结果数据
     */
    fun sendResult(result: LocationServiceBridgeResult) {
        // Serializes with the Gson instance held by HandlerWrapper; if that target is not a Gson,
        // the cast throws and the catch sends a plain failure. On success the JSON goes to
        // notifySuccess. On failure the same JSON becomes a Throwable's message, so the caller
        // receives the full result object on both paths.
        try {
            val gson = HandlerWrapper.getInstance().target as Gson
            val json = gson.toJson(result)
            Logger2.log(
                "LocationServiceBridge",
                Log.DEBUG,
                "Return result: ${result.action} - ${result.message}, success=${result.success}"
            )
            if (result.success) {
                notifySuccess(this, json)
            } else {
                notifyFailure(Throwable(json))
            }
        } catch (e: Exception) {
            Logger2.error("LocationServiceBridge", "Failed to serialize result", e)
            // This message is plain text, not JSON, so it cannot be read as a result object like
            // the other failures.
            notifyFailure(Throwable("Failed to serialize result: ${e.message}"))
        }
    }

    /**
     * Sends a result an observer of this bridge's request produced (the GPS dialog's or the
     * permission check's answer).
     */
    fun resolved(result: LocationServiceBridgeResult) {
        // Delegates unchanged to sendResult, so these results are serialized and split by success
        // the same way as the handlers' own.
        sendResult(result)
    }

    /**
     * 报告错误
     */
    private fun reportError(error: String) {
        // Used for request-level problems found before or around dispatch. The action is reported
        // as "ERROR" instead of the requested one, and no error field is set.
        Logger2.error("LocationServiceBridge", "Request handling error: $error")
        sendResult(
            createFailureResult(
                action = "ERROR",
                message = error
            )
        )
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * 创建成功结果
         */
        fun createSuccessResult(
            action: String,
            message: String,
            details: Map<String, Any?>?
        ): LocationServiceBridgeResult {
            // Sets only success, action, message and data, and passes no error argument.
            return LocationServiceBridgeResult(
                success = true,
                action = action,
                message = message,
                data = details
            )
        }

        /**
         * 创建失败结果
         */
        fun createFailureResult(
            action: String,
            message: String,
            error: String? = null,
            details: Map<String, Any?>? = null
        ): LocationServiceBridgeResult {
            // error and details default to null, so a failure can carry just an action and a
            // message, as reportError does.
            return LocationServiceBridgeResult(
                success = false,
                action = action,
                message = message,
                data = details,
                error = error
            )
        }

        /**
         * A successful result of [action] with [message] and [data].
         */
        @JvmStatic
        fun createResult(action: String, message: String, data: Map<String, Any?>?): LocationServiceBridgeResult =
            createSuccessResult(action, message, data)

        /**
         * 获取设备信息，用于调试和问题追踪
         */
        private fun getDeviceInfo(): Map<String, String> {
            // Read from Build on each call; SDK_INT is converted to a string so every value in the
            // map is a String.
            return mapOf(
                "brand" to Build.BRAND,
                "model" to Build.MODEL,
                "manufacturer" to Build.MANUFACTURER,
                "androidVersion" to Build.VERSION.RELEASE,
                "sdkInt" to Build.VERSION.SDK_INT.toString()
            )
        }

        /**
         * 将LocationSettingsResult转换为LocationServiceBridgeResult
         */
        private fun LocationSettingsResult.toBridgeResult(): LocationServiceBridgeResult {
            // The data differs by outcome: success reports the chosen method, failure reports the
            // attempted list, and both include device info. Example: on a Samsung device where no
            // intent resolves and none throws, the result has success false, error
            // "SAMSUNG_METHOD_FAILED", and an empty attemptedMethods list.
            val deviceInfo = getDeviceInfo()
            val details = if (success) {
                mapOf(
                    "method" to method,
                    "deviceInfo" to deviceInfo
                )
            } else {
                mapOf(
                    "attemptedMethods" to attemptedMethods,
                    "deviceInfo" to deviceInfo
                )
            }
            return if (success) {
                createSuccessResult(
                    action = "openSettings",
                    message = message,
                    details = details
                )
            } else {
                createFailureResult(
                    action = "openSettings",
                    message = message,
                    error = error,
                    details = details
                )
            }
        }
    }
}

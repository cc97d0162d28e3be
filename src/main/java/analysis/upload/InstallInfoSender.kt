/*
 * Reports device details once per app version. It fills an InstallBody with memory, storage,
 * screen, time zone, install time, language, model, OS version and carrier, then wraps it as a
 * one-element JSON list inside an AnalysisReq, signs the request and posts it. The version name is
 * stored under SP_KEY_LAST_VERSION only after a successful response, so a failure is retried on
 * the next call. All errors are caught and logged.
 */
package analysis.upload

import android.app.ActivityManager
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import com.galviza.analysis.AnalysisManager
import com.galviza.analysis.data.bean.req.AnalysisReq
import com.galviza.analysis.data.bean.req.AnalysisReqDetail
import com.galviza.analysis.data.bean.req.CommonReqUtil
import com.galviza.analysis.data.bean.req.InstallBody
import com.galviza.analysis.data.network.AnalysisApi
import com.galviza.analysis.data.network.SignatureUtils
import com.galviza.analysis.utils.AnalysisUtils
import com.galviza.analysis.utils.GsonUtil
import com.galviza.analysis.utils.StringUtil

object InstallInfoSender {
    private const val TAG = "AnalysisEventUtils"
    private const val SP_KEY_LAST_VERSION = "last_app_version"

    suspend fun send(
        context: android.content.Context,
        apiSecret: String?,
        apiKey: String,
        packageName: String
    ) {
        try {
            val lastVersion = AnalysisUtils.getSpString(SP_KEY_LAST_VERSION, "")
            val currentVersion = AnalysisUtils.getAppVersionName(context)
            
            // A stored value equal to the current name returns at once; any difference, including
            // an empty stored value on first run, sends.
            if (!TextUtils.isEmpty(lastVersion) && lastVersion == currentVersion) {
                return
            }

            val installBody = InstallBody()
            val activityManager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            installBody.totalMemory = memoryInfo.totalMem.toString()

            val statFs = StatFs(Environment.getDataDirectory().path)
            // Gives the total bytes of the data partition as block count times block size, e.g.
            // 1,000,000 blocks of 4096 bytes gives 4096000000.
            val storageSize = statFs.blockCountLong * statFs.blockSizeLong
            installBody.totalDiskSpace = storageSize.toString()

            val metrics: DisplayMetrics = context.resources.displayMetrics
            // Joins width and height in pixels with an asterisk, e.g. 1080*2400.
            installBody.resolvingPower = "${metrics.widthPixels}*${metrics.heightPixels}"

            try {
                // Uses the short, non-daylight-saving name of the default time zone; a failure is
                // ignored and leaves the field at its InstallBody default.
                installBody.installTimeSelectedTimezone = java.util.TimeZone.getDefault().getDisplayName(
                    false,
                    java.util.TimeZone.SHORT
                )
            } catch (_: Exception) {
            }

            try {
                // Uses this app's own lastUpdateTime; if the lookup throws, 0 is sent instead.
                installBody.installTime =
                    context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            } catch (e: Exception) {
                Log.e(TAG, "get install time error", e)
                installBody.installTime = 0L
            }

            installBody.language = context.resources.configuration.locale.language
            installBody.systemModel = android.os.Build.MODEL
            installBody.systemVersion = android.os.Build.VERSION.RELEASE
            installBody.battery = ""
            installBody.operator = AnalysisUtils.getSimOperatorName(context)

            val request = AnalysisReq()
            val bizInfo = ArrayList<AnalysisReqDetail<InstallBody?>>().apply {
                add(AnalysisReqDetail<InstallBody?>().apply {
                    head = CommonReqUtil.getCommonHead(packageName).apply {
                        // Appends the current epoch milliseconds to the package name, e.g.
                        // com.example plus 123456 gives com.example123456.
                        behaviorId = packageName + System.currentTimeMillis()
                    }
                    body = installBody
                })
            }
            // bizInfo holds the serialized list as a JSON string, not as a nested object.
            request.bizInfo = GsonUtil.get().toJson(bizInfo)
            request.nonceStr = StringUtil.createRandomString(8)
            request.requestTime = System.currentTimeMillis()
            request.version = "1.0.48"

            val service = AnalysisApi.getInstance().getService()
            // The signature header is computed from the request as it stands at this call, so
            // every request field must be set beforehand; changing one afterwards would no longer
            // match the signed query string.
            val response = service.sendInstallInfo(
                AnalysisManager.getCountryCode(),
                SignatureUtils.getSignatureHeader(AnalysisUtils.json2QueryString(request), apiSecret),
                "Bearer $apiKey",
                request
            )

            if (response?.isSuccess == true) {
                AnalysisUtils.putSpString(SP_KEY_LAST_VERSION, currentVersion)
            }
        } catch (e: Exception) {
            Log.e(TAG, "sendInstallInfo: ", e)
        }
    }
}

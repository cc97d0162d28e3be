/*
 * Holds process-wide networking state for payment calls in a companion object, and each instance
 * holds its own OkHttpClient. Most of the helpers compute a value on first use, store it in a
 * companion field and return the stored value on later calls. getDnsClient builds a CachingDns
 * that resolves through DNS-over-HTTPS providers, using the application's existing client to reach
 * them. convertFormDataToJson turns a URL-encoded form body into a flat JSON object with typed
 * values.
 */
package app.bridge

import android.net.Uri
import android.text.TextUtils
import app.common.prefs.AppUtils2
import app.dns.CachingDns
import app.drawee.AppUtils2 as DohProviders
import okhttp3.Dns
import logging.Logger2
import app.text.UtilHelpers
import com.jalrevo.lib.apm.network.OkHttpEventListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

class PayHttpClient {

    companion object {
        @JvmField
        val jsonMediaType: MediaType? = "application/json".toMediaTypeOrNull()
        @JvmField
        val formMediaType: MediaType? = "application/x-www-form-urlencoded".toMediaTypeOrNull()
        /**
         * Null means the log2file property has not been read yet. The isLogToFile() helper fills
         * it on its first call.
         */
        @JvmField
        var isLogToFile: Boolean? = null
        /**
         * Set once by getDnsClient and returned unchanged by every later call.
         */
        @JvmField
        var httpDnsClient: CachingDns? = null
        @JvmField
        var apiHost: String? = null
        @JvmField
        var apiBaseUrl: String? = null
        /**
         * Filled lazily by getDeviceId. The id is fetched again while the field is null or empty.
         */
        @JvmField
        var deviceId: String? = null
        @JvmField
        var versionInfo: String? = null
        @JvmField
        var flagCache: Boolean? = null
        @JvmField
        var logOn: Boolean? = null
        @JvmField
        var eventListener: OkHttpEventListener? = null

        init {
            val logLevel = HttpLoggingInterceptor.Level.NONE
        }

        @JvmStatic
        fun getDnsClient(): CachingDns? {
            if (httpDnsClient == null) {
                // Because this list always holds 0 and 1, the providers come from
                // buildDnsOverHttpsList. The fixed two-provider list below is used only when the
                // list is empty.
                val DEFAULT_HTTP_DNS_IDS = arrayListOf(0, 1)
                val context = BaseApplication.getContext()
                val bootstrapClient = BaseApplication.get().httpClient
                val persistEnabled = AppUtils2.getBooleanPref("key_http_dns_cache", false)
                val cachingDns = CachingDns(context)
                cachingDns.context = context
                cachingDns.cacheEnabled = true
                cachingDns.expireTtl = 5 * 60 * 1000L
                cachingDns.refreshTtl = 2 * 60 * 1000L
                if (bootstrapClient != null) {
                    if (DEFAULT_HTTP_DNS_IDS.isEmpty()) {
                        val pendingJobs = arrayListOf<Dns>(
                            DohProviders.createGoogleDnsOverHttps(
                                bootstrapClient
                            ),
                            DohProviders.createCloudflareDnsOverHttps(
                                bootstrapClient
                            )
                        )
                        cachingDns.pendingJobs = pendingJobs
                    } else {
                        val pendingJobs = ArrayList<Dns>(DohProviders.buildDnsOverHttpsList(
                                bootstrapClient,
                                DEFAULT_HTTP_DNS_IDS
                        ))

                        cachingDns.pendingJobs = pendingJobs
                    }
                } else {
                    // Without a bootstrap client there is no provider to query, so the resolver
                    // gets an empty list and caching is turned off.
                    cachingDns.pendingJobs = ArrayList()
                    cachingDns.cacheEnabled = false
                }

                // Persistence comes from the key_http_dns_cache preference, which defaults to
                // false. Pruning runs only after all settings are applied.
                cachingDns.persistEnabled = persistEnabled
                cachingDns.pruneCache()
                httpDnsClient = cachingDns
            }
            return httpDnsClient
        }

        @JvmStatic
        fun convertFormDataToJson(formData: String?): String? {
           if (TextUtils.isEmpty(formData)) return formData
           // The dummy scheme and host only give Uri a parsable query string. They never appear in
           // the output.
           val uri = Uri.parse("https://params/?$formData")
           val parameterNames = uri.queryParameterNames
           val jsonObject = JSONObject()
           for (parameterName in parameterNames) {
               val parameterValue = uri.getQueryParameter(parameterName)
               if (parameterValue.isNullOrEmpty()) {
                   continue
               }
               Logger2.log("PayHttpClient", 3, UtilHelpers.concatTwoStrings("convertFormDataToJson: ", parameterName))
               try {
                   if ("true".equals(parameterValue, ignoreCase = true)) {
                       jsonObject.put(parameterName, true)
                   } else if ("false".equals(parameterValue, ignoreCase = true)) {
                       jsonObject.put(parameterName, false)
                   } else if (TextUtils.isDigitsOnly(parameterValue)) {
                       jsonObject.put(parameterName, parameterValue.toLong())
                   } else {
                       jsonObject.put(parameterName, parameterValue.substring(1, parameterValue.length - 1))
                   }
               } catch (e: Exception) {
                   Logger2.e("PayHttpClient", "convertFormDataToJson: ", e)
               }
           }
           return jsonObject.toString()
       }

        @JvmStatic
        fun getDeviceId(): String? {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = PhoneUtils.getUniqueId()
            }
            return deviceId
        }

        @JvmStatic
        fun getAppVersion(): String? {
            if (TextUtils.isEmpty(versionInfo)) {
                versionInfo = "${BaseApplication.get().versionName}&${BaseApplication.get().versionCode}"
            }

            return versionInfo
        }

        @JvmStatic
        fun isLogToFile(): Boolean? {
            if (isLogToFile == null) {
                isLogToFile = DeviceUtils.getStringProp("log2file") == "1"
            }
            return isLogToFile
        }
    }

    @JvmField
    var httpClient: OkHttpClient? = null
}

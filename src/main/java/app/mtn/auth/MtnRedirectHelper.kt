/*
 * Checks that the device is on cellular data with operator code 62130 and, if so, gets an
 * authorization code by requesting a configured callback URL over cellular and reading the code
 * from the redirect it answers with. getRedirectUrl drives the flow in order: it needs some
 * cellular network with internet, then calls isOnMTNNetwork, which uses parseOperatorNumerics,
 * then runs getIntercept on the IO dispatcher. Each failing step ends the flow with one
 * RedirectErrorCode. A success carries only the code. If MtnSdkManager holds no usable callback
 * URL, the result is EMPTY_REDIRECT_URL.
 */
package app.mtn.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import config.MtnSdkManager
import logging.Logger2
import com.galviza.jalrevo.util.SystemProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

object MtnRedirectHelper {

    val defaultConfig = OAuthConfig().apply {
        clientId = ""
        redirectUri = ""
    }

    /**
     * Both conditions must hold: 62130 must appear in either the network or the SIM operator
     * property, and the default active network must be cellular with internet. A device with a
     * matching SIM whose default route is Wi-Fi therefore returns false.
     */
    fun isOnMTNNetwork(context: Context): Boolean {
        val operatorNumeric =
            SystemProperties.get("gsm.operator.numeric", "") ?: ""
        val simOperatorNumeric =
            SystemProperties.get("gsm.sim.operator.numeric", "") ?: ""
        Logger2.logV("MTNApi", 3, "isOnMTNNetwork: operatorNumeric=$operatorNumeric, simOperatorNumeric=$simOperatorNumeric")
        val operatorList = parseOperatorNumerics(operatorNumeric)
        val simOperatorList = parseOperatorNumerics(simOperatorNumeric)
        val isMTNOperator = operatorList.contains("62130") ||
                simOperatorList.contains("62130")
        if (!isMTNOperator) {
            Logger2.logV("MTNApi", 3, "isOnMTNNetwork: not MTN operator, operatorNumerics=$operatorList, simOperatorNumerics=$simOperatorList")
            return false
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            Logger2.logV("MTNApi", 3, "isOnMTNNetwork: no active network")
            return false
        }
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities == null) {
            Logger2.logV("MTNApi", 3, "isOnMTNNetwork: no network capabilities")
            return false
        }
        val hasMobileTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val result = hasMobileTransport && hasInternet
        Logger2.logV("MTNApi", 3, "isOnMTNNetwork: hasMobileTransport=$hasMobileTransport, hasInternet=$hasInternet, result=$result")
        return result
    }

    /**
     * Strips optional surrounding brackets, splits on commas and keeps trimmed non-empty entries.
     * "[62130, 62120]" gives ["62130", "62120"] and "62130," gives ["62130"]. An input of "", "  "
     * or "[]" gives an empty list. Any exception also yields an empty list.
     */
    fun parseOperatorNumerics(input: String): List<String> {
        try {
            if (input.isEmpty()) return emptyList()
            val cleaned = input.trim().removeSurrounding("[", "]")
            if (cleaned.isEmpty()) return emptyList()
            return cleaned.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        } catch (e: Exception) {
            return emptyList()
        }
    }

    suspend fun getRedirectUrl(
        context: Context,
        lifecycleOwner: LifecycleCoroutineScope?,
        clientId: String,
        redirectUri: String
    ): RedirectUrlResult {
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Scans every network, not only the default one, and returns the first that is cellular
        // with internet. This result only gates the flow, since getIntercept selects its network
        // separately.
        val mobileNetwork = withContext(Dispatchers.IO) {
            val networkList = connectivityManager.allNetworks
            networkList.forEach { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    val hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    if (hasCellular && hasInternet) {
                        Logger2.logV("MTNApi", 3, "getMobileNetwork: $network")
                        return@withContext network
                    }
                }
            }
            Logger2.logV("MTNApi", 3, "getMobileNetwork: not found")
            null
        }
        if (mobileNetwork == null) {
            Logger2.logV("MTNApi", 3, "getRedirectUrl: no mobile network")
            return RedirectUrlResult(errorCode = RedirectErrorCode.NO_MOBILE_NETWORK)
        }
        // Any exception from the operator check is logged and counts as not on the network, so the
        // caller gets NOT_MTN_NETWORK rather than an exception.
        val isOnMTNNetwork = try {
            isOnMTNNetwork(context)
        } catch (e: Exception) {
            Logger2.logE("MTNApi", "getRedirectUrl: error checking MTN network: ${e.message}", e)
            false
        }
        if (!isOnMTNNetwork) {
            Logger2.logV("MTNApi", 3, "getRedirectUrl: not on MTN network")
            return RedirectUrlResult(errorCode = RedirectErrorCode.NOT_MTN_NETWORK)
        }
        // With a scope, its context plus Dispatchers.IO is used, so the blocking HTTP call runs
        // off the main thread under that scope's job. Without a scope, plain Dispatchers.IO is
        // used.
        val result = withContext(lifecycleOwner?.coroutineContext?.plus(Dispatchers.IO) ?: Dispatchers.IO) {
            getIntercept(
                clientId,
                redirectUri,
                context
            )
        }
        // This is tested before the null check, so an I/O failure reports NETWORK_ERROR even
        // though redirectUrl is also null then.
        if (result.networkError) {
            Logger2.logV("MTNApi", 3, "getRedirectUrl: network error")
            return RedirectUrlResult(
                errorCode = RedirectErrorCode.NETWORK_ERROR
            )
        }
        val redirectUrl = result.redirectUrl
        if (redirectUrl == null) {
            Logger2.logV("MTNApi", 3, "getRedirectUrl: redirect url is null")
            return RedirectUrlResult(
                errorCode = RedirectErrorCode.EMPTY_REDIRECT_URL
            )
        }
        // A Location ending in "?code=abc123&state=s" yields authCode "abc123". A missing or empty
        // code parameter yields FAILED_TO_PARSE_AUTH_CODE, and so does any exception while
        // parsing.
        try {
            val uri = Uri.parse(redirectUrl)
            val authCode = uri.getQueryParameter("code")
            if (authCode.isNullOrEmpty()) {
                Logger2.logV("MTNApi", 3, "getRedirectUrl: failed to parse auth code from url: $redirectUrl}")
                return RedirectUrlResult(
                    errorCode = RedirectErrorCode.FAILED_TO_PARSE_AUTH_CODE
                )
            }
            return RedirectUrlResult(
                authCode = authCode
            )
        } catch (e: Exception) {
            Logger2.logE("MTNApi", "getRedirectUrl: error parsing redirect url: ${e.message}", e)
            return RedirectUrlResult(
                errorCode = RedirectErrorCode.FAILED_TO_PARSE_AUTH_CODE
            )
        }
    }

    /**
     * Requests the callback URL that MtnSdkManager holds, with the client id and redirect URI as
     * query values, over the cellular network when there is one, and does not follow redirects:
     * the Location of a redirect answer is the probe's redirectUrl. No callback URL, no redirect
     * or no Location gives a null redirectUrl; an I/O failure is a network error.
     */
    private fun getIntercept(clientId: String, redirectUri: String, context: Context): RedirectUrlProbe {
        val url = MtnSdkManager.getInstance().callbackUrl?.toHttpUrlOrNull()
        if (url == null) {
            Logger2.logV("MTNApi", 3, "getIntercept: no callback url")
            return RedirectUrlProbe(redirectUrl = null, networkError = false)
        }
        // addQueryParameter adds to any query already in the callback URL and percent-encodes both
        // values.
        val requestUrl = url.newBuilder()
            .addQueryParameter("client_id", clientId)
            .addQueryParameter("redirect_uri", redirectUri)
            .build()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only cellular transport is required here, not internet capability, and the first match
        // wins. With no match the client uses the default network.
        val mobileNetwork = connectivityManager.allNetworks.firstOrNull { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }
        // Redirects are off so the 3xx answer itself comes back and its Location can be read,
        // instead of being followed to the redirect URI.
        val clientBuilder = OkHttpClient.Builder()
            .followRedirects(false)
            .followSslRedirects(false)
        if (mobileNetwork != null) {
            // The cellular network's socket factory sends the request over mobile data even when
            // Wi-Fi is the default route.
            clientBuilder.socketFactory(mobileNetwork.socketFactory)
        }
        return try {
            // use closes the response once the Location has been read.
            clientBuilder.build().newCall(Request.Builder().url(requestUrl).get().build()).execute().use { response ->
                val location = if (response.isRedirect) response.header("Location") else null
                Logger2.logV("MTNApi", 3, "getIntercept: code=${response.code}, location=$location")
                // A relative Location such as "/cb?code=x" is resolved against the request URL
                // into an absolute URL on the same host. If resolution fails, the raw header value
                // is kept.
                RedirectUrlProbe(
                    redirectUrl = location?.let { response.request.url.resolve(it)?.toString() ?: it },
                    networkError = false
                )
            }
        } catch (e: IOException) {
            // Only IOException maps to networkError = true. Other exceptions are not caught here.
            Logger2.logE("MTNApi", "getIntercept: ${e.message}", e)
            RedirectUrlProbe(redirectUrl = null, networkError = true)
        }
    }

}

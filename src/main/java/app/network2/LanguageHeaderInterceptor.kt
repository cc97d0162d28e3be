/*
 * Adds language and country headers to every OkHttp request, taken from the liveness configuration
 * when one exists. The request is rebuilt with these headers and passed on down the chain.
 */
package app.network2

import app.liveness.ui.LivenessLauncher
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class LanguageHeaderInterceptor : Interceptor {
    // functions

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val language: String
        val country: String
        val request: Request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
        val livenessConfig = LivenessLauncher.livenessConfig
        // Without a config, or when a field is null, the defaults "en" and "NG" are used.
        language = livenessConfig?.locale ?: "en"
        country = livenessConfig?.countryCode ?: "NG"

        // The bare codes bn, en and sw get a region suffix; any other value, such as "fr", is sent
        // unchanged.
        val language1: String = if (language == "bn") {
            //Bangladesh
            "bn-BD"
        } else if (language == "en") {
            "en-US"
        } else if (language == "sw") {
            //Tanzania
            "sw-TZ"
        } else {
            language
        }
        // addHeader appends, so a header of the same name already on the request stays alongside
        // this one.
        requestBuilder.addHeader("accept-language", language1)
        requestBuilder.addHeader("countryCode", country)
        return chain.proceed(requestBuilder.build())
    }
}

/*
 * OkHttp interceptor that marks requests whose URL CommonDialogHelper rejects by setting the
 * validationCheck header to disable.
 */
package app.startup

import java.net.URLDecoder
import okhttp3.Interceptor
import okhttp3.Response
import app.util.CommonDialogHelper

class ValidationHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // The URL is decoded before checking, so canShow sees percent-escaped characters in
        // readable form.
        val url = URLDecoder.decode(req.url.toString(), "UTF-8")
        val requestBuilder = req.newBuilder()
        // Any validationCheck header already on the request is dropped, so only this interceptor's
        // value is sent.
        requestBuilder.removeHeader("validationCheck")
        if (!CommonDialogHelper.canShow(url)) {
            requestBuilder.addHeader("validationCheck","disable")
        }
        return chain.proceed(requestBuilder.build())
    }
}

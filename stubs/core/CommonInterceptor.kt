// Stand-in for the face-liveness SDK's common-header interceptor (package core), which no registry
// serves. The SDK's own headers are not known here, so the request goes on as the app built it.
package core

import okhttp3.Interceptor
import okhttp3.Response

object CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

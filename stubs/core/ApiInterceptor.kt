// Stand-in for the face-liveness SDK's API interceptor (package core), which no registry serves.
// The SDK's request signing is not known here, so the request goes on as the app built it; a
// server that wants the signature refuses it.
package core

import okhttp3.Interceptor
import okhttp3.Response

object ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

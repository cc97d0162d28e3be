package app.startup

import com.galviza.jalrevo.core.fendenex.ReactNativeInitTask
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the React Native client: a response outside 2xx is reported through
 * [ReactNativeInitTask.monitorNetworkError]; the response itself goes on unchanged.
 */
class NetworkErrorInterceptor(private val task: ReactNativeInitTask) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            task.monitorNetworkError(request, response)
        }
        return response
    }
}

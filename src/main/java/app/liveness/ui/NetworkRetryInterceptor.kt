/*
 * OkHttp interceptor whose behavior depends on type. Type 0 makes one attempt and rewraps any
 * failure as an IOException naming the exception kind and URL, with the original as cause. Other
 * types retry a request that throws or gets a 5xx status, then make one final attempt.
 */
package app.liveness.ui

import app.liveness2.LivenessLogger
import app.text.UtilHelpers
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException

internal class NetworkRetryInterceptor(val type: Int): Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    when (type) {
      0 -> {
        // Empty until the request is read, so a failure in chain.request() yields a message
        // without a URL.
        var url = ""
        try {
          val request = chain.request()
          url = request.url.toString()
          return chain.proceed(request)
        } catch (exception: ConnectException) {
          throw IOException(UtilHelpers.concatTwoStrings("Get ConnectException when call ", url), exception)
        } catch (exception: UnknownHostException) {
          throw IOException(UtilHelpers.concatTwoStrings("Get UnknownHostException when call ", url), exception)
        } catch (exception: SSLHandshakeException) {
          throw IOException(UtilHelpers.concatTwoStrings("Get SSLHandshakeException when call ", url), exception)
        } catch (exception: InterruptedIOException) {
          throw IOException(UtilHelpers.concatTwoStrings("Get InterruptedIOException when call ", url), exception)
        } catch (exception: HttpException) {
          throw IOException(UtilHelpers.concatTwoStrings("Get HttpException when call ", url), exception)
        } catch (exception: SocketException) {
          throw IOException(UtilHelpers.concatTwoStrings("Get SocketException when call ", url), exception)
        } catch (exception: Exception) {
          throw IOException(UtilHelpers.concatTwoStrings("Get Exception when call ", url), exception)
        } catch (exception: Throwable) {
          throw IOException(UtilHelpers.concatTwoStrings("Get Exception when call ", url), exception)
        }
      }
      else -> {
        val request = chain.request()
        var attempt = 1
        val maxAttempts = 4
        // Attempts 1 to 3 run here; with the final call below, the server sees at most four
        // requests.
        while (attempt < maxAttempts) {
          try {
            LivenessLogger.logDebug("Liveness SDK network attempt #$attempt")
            val response = chain.proceed(request)
            // Codes below 500, including 4xx errors, return at once; only server errors are
            // retried.
            if (response.code < 500) {
              return response
            }
            // Closing frees the 5xx response before the same request is sent again.
            response.close()
          } catch (e: Exception) {
            LivenessLogger.logDebug("Liveness SDK network attempt #$attempt failed")
          }
          attempt++
        }
        // An exception or 5xx response from this last call reaches the caller unchanged.
        return chain.proceed(request)
      }
    }
  }
}

/*
 * An OkHttp interceptor that sends each call through a Cronet engine instead of the rest of the
 * chain, and falls back to chain.proceed when no engine is set. intercept creates a
 * CronetRequestCallback and converts the OkHttp request with buildRequest. It starts the request
 * on the supplied executor or a lazily built pool, then blocks the calling thread until the
 * callback yields a response or an error. Any non-IOException is wrapped, so callers see only
 * IOException. The Builder registers a metric callback and a request-finished listener on the
 * engine before it builds the interceptor.
 */
package com.google.net.cronet.okhttp.interceptor

import android.util.Log
import com.didiglobal.booster.instrument.ShadowExecutors
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor
import com.google.net.cronet.okhttptransport.CronetLogHelper
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.chromium.net.CronetEngine
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.UploadDataProviders
import org.chromium.net.UrlRequest

class CronetV2Interceptor(
  private var cronetEngine: CronetEngine?,
  private var executorService: ExecutorService?
) : Interceptor {
  /**
   * Created only when no executor was supplied. Core and maximum sizes are equal: 4 processors
   * give 9 threads, with an unbounded queue and a 30-second keep-alive.
   */
  private val networkExecutor: ExecutorService by lazy {
    val processors = Runtime.getRuntime().availableProcessors()
    val corePoolSize = 2 * processors + 1
    ShadowThreadPoolExecutor(
      corePoolSize,
      corePoolSize,
      30,
      TimeUnit.SECONDS,
      LinkedBlockingQueue(),
      "\u200bcom.google.net.cronet.okhttp.interceptor.CronetV2Interceptor\$networkExecutor\$2",
      true
    )
  }

  private fun buildRequest(
    request: Request,
    callback: UrlRequest.Callback, cronetEngine: CronetEngine, executorService: ExecutorService
  ): UrlRequest {
    // Cronet delivers every callback for this request on executorService.
    val builder = cronetEngine.newUrlRequestBuilder(
      request.url.toString(),
      callback,
      executorService
    )
      .setHttpMethod(request.method)
    // Copies every header pair, so repeated names are sent repeatedly.
    for ((first, second) in request.headers) {
      builder.addHeader(first, second)
    }

    val body = request.body
    body?.let {
      // The body's media type is added as a header here, since it comes from the body rather than
      // from request.headers.
      body.contentType()?.let {
        builder.addHeader("Content-Type", it.toString())
      }

      // The whole body is written into memory and sent as one byte array.
      val buffer = Buffer()
      it.writeTo(buffer)
      builder.setUploadDataProvider(
        UploadDataProviders.create(buffer.readByteArray()),
        executorService
      )
    }

    return builder.build()
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // Only cancellation before the start is checked here.
    if (chain.call().isCanceled()) {
      throw IOException("Canceled")
    }
    if (cronetEngine == null) {
      // Without an engine the call goes through OkHttp's own chain.
      return chain.proceed(chain.request());
    }

    try {
      val callback = CronetRequestCallback(chain.request())

      // A supplied executor takes precedence, and networkExecutor is created only if it is reached
      // here.
      val cronetRequest = buildRequest(
        chain.request(),
        callback,
        cronetEngine!!,
        executorService ?: networkExecutor
      )
      chain.request().url.toString()
      cronetRequest.start()
      // Blocks this OkHttp thread until Cronet finishes.
      return callback.blockForResponse()
    } catch (e: Exception) {
      Log.e(TAG, "got exception for " + chain.request().url + ", message=" + e.message)
      // IOExceptions pass through unchanged, while others, such as a RuntimeException, become
      // IOException "canceled due to ..." with the original as cause.
      if (e is IOException) {
        throw e
      }
      throw IOException("canceled due to $e", e)
    }
  }

  /**
   * Starts the engine's net log in the directory [dirPath], capped at [maxSize] bytes; nothing
   * without an engine or a directory.
   */
  fun startNetLogToDisk(dirPath: String?, logAll: Boolean, maxSize: Int) {
    val engine = cronetEngine ?: return
    if (dirPath.isNullOrEmpty()) return
    engine.startNetLogToDisk(dirPath, logAll, maxSize)
  }

  class Builder(private var cronetEngine: CronetEngine?) {
    private var executorService: ExecutorService? = null
    private var traceName: String? = null
    private var metricCallback: CronetLogHelper.OnMetricCallback? = null

    fun setExecutorService(executorService: ExecutorService?): Builder {
      this.executorService = executorService
      return this
    }

    fun setMetricCallBack(callback: CronetLogHelper.OnMetricCallback?): Builder {
      this.metricCallback = callback
      return this
    }

    fun setTraceName(traceName: String?): Builder {
      this.traceName = traceName
      return this
    }

    fun build(): CronetV2Interceptor {
      // The metric callback is passed to CronetLogHelper at build time. traceName is read from
      // this builder each time a request finishes.
      metricCallback?.let{CronetLogHelper.setOnMetricCallback(it)}
      cronetEngine?.let{
        // Each call to build adds another listener to the engine, and each listener gets its own
        // single-thread executor.
        it.addRequestFinishedListener(object :RequestFinishedInfo.Listener(ShadowExecutors.newOptimizedSingleThreadExecutor("\u200bcom.google.net.cronet.okhttp.interceptor.CronetV2Interceptor\$Builder")) {
          override fun onRequestFinished(requestInfo: RequestFinishedInfo) {
            CronetLogHelper.logMatrix(requestInfo,traceName,null)
          }

        })
      }
      // A null executor makes the interceptor use its lazily created pool.
      return CronetV2Interceptor(this.cronetEngine, executorService)
    }
  }

  companion object {
    const val TAG = "CronetV2Interceptor"

    fun newBuilder(cronetEngine: CronetEngine?): Builder {
      return Builder(cronetEngine)
    }
  }
}

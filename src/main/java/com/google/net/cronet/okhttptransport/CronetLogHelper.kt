/*
 * Turns Cronet's per-request timing record into a Firebase Performance trace and a small string
 * map handed to a registered callback. logMatrix reads the timestamps from RequestFinishedInfo,
 * turning absent ones into 0. It opens a trace when a trace name is given and records phase
 * durations through parseTimeLog, plus URL attributes, total time, a server-duration header and
 * the negotiated protocol. It then stops the trace and reports HTTP and transport round-trip
 * times. The callback is state shared by every caller of the object, while protocolFromCronet
 * separately maps Cronet protocol strings to OkHttp Protocol values.
 */
package com.google.net.cronet.okhttptransport

import android.text.TextUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import okhttp3.Protocol
import okhttp3.Request
import org.chromium.net.RequestFinishedInfo

object CronetLogHelper {

  private const val KEY_TLS_DURATION: String = "tlsDuration"
  private const val KEY_DNS_DURATION: String = "dnsDuration"
  private const val KEY_CONNECT_DURATION: String = "connectDuration"
  private const val KEY_RESPONSE_DURATION: String = "responseDuration"
  private const val KEY_REQUEST_DURATION: String = "requestDuration"
  private const val KEY_SERVER_DURATION: String = "serverDuration"
  private const val KEY_TOTAL_DURATION: String = "totalDuration"
  private const val KEY_SUMMARY: String = "summary"
  private const val KEY_NEW_CONNECTION: String = "newConnection"
  private const val KEY_BASE_URL: String = "baseUrl"
  private const val KEY_URL: String = "url"
  private const val KEY_PROTOCOL: String = "protocol"
  private const val KEY_SUCCESS_IN_ONE_SECOND: String = "success_in_one_second"

  private const val TAG: String = "CronetInterceptor"
  private const val MORE_INFO: Boolean = false

  /**
   * Only one callback is held; setOnMetricCallback replaces any earlier one, and while it is null,
   * logMatrix reports to the trace alone.
   */
  private var callback: OnMetricCallback? = null

  /**
   * Records end minus start only when both timestamps are positive and end comes after start, so
   * phases whose timestamps were mapped to 0 add no metric. For example, start 1000 and end 1045
   * records 45 and returns true, while start 0 returns false.
   */
  private fun parseTimeLog(
      trace: Trace?,
      key: String,
      start: Long,
      end: Long,
  ): Boolean {
    val result = end > start && end > 0 && start > 0
    if (result) {
      trace?.putMetric(key, end - start)
    }
    return result
  }

  /**
   * Must run after the three parseTimeLog calls, because isConnect is the connect phase's result
   * from there.
   */
  private fun putSummaryAttribute(
      trace: Trace?,
      protocol: String,
      isDNS: Boolean,
      isTLS: Boolean,
      isConnect: Boolean,
      errorMsg: String,
  ) {
    // A new connection is judged from the connect time alone
    trace?.putAttribute(KEY_NEW_CONNECTION, isConnect.toString())
  }

  /**
   * Thrown when the request gives no encoded path and java.net.URL cannot parse Cronet's final URL
   * string.
   */
  @Throws(MalformedURLException::class)
  fun logMatrix(
      requestFinishedInfo: RequestFinishedInfo,
      traceName: String?,
      request: Request?,
  ) {
    val metrics = requestFinishedInfo.metrics
    val success = requestFinishedInfo.finishedReason == RequestFinishedInfo.SUCCEEDED

    // A request that did not succeed reports zero RTTs with success "0", and no trace is created
    // for it.
    if (!success) {
      callback?.onMetric(
          mapOf(
              Pair(CronetNqeKey.KEY_HTTP_RTT, "0"),
              Pair(CronetNqeKey.KEY_TRANSPORT_RTT, "0"),
              Pair(CronetNqeKey.KEY_SUCCESS, "0"),
          ),
      )
      return
    }

    // Each Cronet timestamp is a nullable Date; null becomes 0 so that parseTimeLog skips that
    // phase.
    val dnsStart: Long = if (metrics.dnsStart != null) metrics.dnsStart!!.time else 0
    val dnsEnd: Long = if (metrics.dnsEnd != null) metrics.dnsEnd!!.time else 0
    val connectStart: Long = if (metrics.connectStart != null) metrics.connectStart!!.time else 0
    val connectEnd: Long = if (metrics.connectEnd != null) metrics.connectEnd!!.time else 0
    val sslStart: Long = if (metrics.sslStart != null) metrics.sslStart!!.time else 0
    val sslEnd: Long = if (metrics.sslEnd != null) metrics.sslEnd!!.time else 0
    val sendingStart: Long = if (metrics.sendingStart != null) metrics.sendingStart!!.time else 0
    val sendingEnd: Long = if (metrics.sendingEnd != null) metrics.sendingEnd!!.time else 0
    val responseStart: Long = if (metrics.responseStart != null) metrics.responseStart!!.time else 0
    val requestEnd: Long = if (metrics.requestEnd != null) metrics.requestEnd!!.time else 0

    val totalTimeMs: Long = if (metrics.totalTimeMs != null) metrics.totalTimeMs!! else 0

    var trace: Trace? = null
    // If creating the trace throws, trace stays null, and every later trace call is null-safe, so
    // the callback still receives metrics.
    try {
      if (!TextUtils.isEmpty(traceName)) {
        trace = FirebasePerformance.getInstance().newTrace(traceName!!)
      }
    } catch (e: java.lang.Exception) {
      trace = null
    }
    trace?.start()

    val urlPath: String? = request?.url?.encodedPath

    // Prefers the OkHttp request's path and host, and falls back to parsing Cronet's URL when the
    // request is null or its path is empty.
    if (TextUtils.isEmpty(urlPath)) {
      val url = URL(requestFinishedInfo.url.toString())
      val path = url.path
      trace?.putAttribute(KEY_URL, url.path)
      trace?.putAttribute(KEY_BASE_URL, url.host)
    } else if (request != null && request.url != null) {
      val url = request.url!!
      val path = url.encodedPath
      trace?.putAttribute(KEY_URL, url.encodedPath)
      trace?.putAttribute(KEY_BASE_URL, url.host)
    }

    val protocol = request?.method ?: "unknown"
    val isDNS = parseTimeLog(trace, KEY_DNS_DURATION, dnsStart, dnsEnd)
    val isTLS = parseTimeLog(trace, KEY_TLS_DURATION, sslStart, sslEnd)
    val isConnect = parseTimeLog(trace, KEY_CONNECT_DURATION, connectStart, connectEnd)
    val errorMsg = if (success) "" else requestFinishedInfo.exception?.message ?: ""
    putSummaryAttribute(trace, protocol, isDNS, isTLS, isConnect, errorMsg);

    // The bound is inclusive: a total of 1000 ms gives "true" and 1001 ms gives "false".
    trace?.putAttribute(KEY_SUCCESS_IN_ONE_SECOND, if (totalTimeMs <= 1000) "true" else "false")
    trace?.putMetric(KEY_TOTAL_DURATION, totalTimeMs)

    // Only the first value of the header is used; a value that is not a number makes toLong throw,
    // and the catch lets the remaining steps run.
    if (requestFinishedInfo.responseInfo != null && requestFinishedInfo.responseInfo?.allHeaders != null) {
      try {
        val headerName = "bkrt"
        val serverDuration = requestFinishedInfo.responseInfo?.allHeaders?.get(headerName)?.get(0)
        if (!TextUtils.isEmpty(serverDuration)) {
          trace?.putMetric(KEY_SERVER_DURATION, serverDuration!!.toLong())
        }
      } catch (e: java.lang.Exception) {
      }
    }

    // Stays null when there is no response info or its protocol is empty, and is then sent as an
    // empty string.
    var protocolCallback: String? = null;
    if (requestFinishedInfo.responseInfo != null) {
      if (!TextUtils.isEmpty(requestFinishedInfo.responseInfo!!.negotiatedProtocol)) {
        protocolCallback = requestFinishedInfo.responseInfo!!.negotiatedProtocol
        trace?.putAttribute(KEY_PROTOCOL, requestFinishedInfo.responseInfo!!.negotiatedProtocol)
      } else {
        trace?.putAttribute(KEY_PROTOCOL, "Unknown")
      }
    }

    val tlsDuration = sslEnd - sslStart

    if (success) {
      trace?.stop()
    }
    var connectDuration = connectEnd - connectStart // socket connect 時間所以包含了 TLS ...
    // TLS time is removed only when both SSL timestamps exist: connect 100→180 with SSL 120→170
    // gives 80 − 50 = 30 ms.
    if (sslEnd != 0L && sslStart != 0L) {
      connectDuration = connectDuration - tlsDuration
    }
    // For example, sending starts at 200 and the response starts at 260, which gives an HTTP RTT
    // of 60 ms.
    val responseDuration = responseStart - sendingStart

    callback?.onMetric(
        mapOf(
            Pair(CronetNqeKey.KEY_HTTP_RTT, responseDuration.toString()),
            Pair(CronetNqeKey.KEY_TRANSPORT_RTT, connectDuration.toString()),
            Pair(CronetNqeKey.KEY_SUCCESS, "1"),
            Pair(CronetNqeKey.KEY_PROTOCOL, protocolCallback ?: ""),
        ),
    )
  }

  /**
   * Matching ignores case through a root-locale lowercase, so "H2" maps to HTTP_2; any unlisted
   * string, including an empty one, maps to HTTP_1_1.
   */
  fun protocolFromCronet(protocol: String): Protocol {
    return when (protocol.lowercase(Locale.ROOT)) {
      "http/1.0" -> Protocol.HTTP_1_0
      "http/1.1" -> Protocol.HTTP_1_1
      "http/2" -> Protocol.HTTP_2
      "http/3" -> Protocol.QUIC
      "h2" -> Protocol.HTTP_2
      "h3" -> Protocol.QUIC
      "quic" -> Protocol.QUIC
      "spdy/3.1" -> Protocol.SPDY_3
      else -> Protocol.HTTP_1_1
    }
  }

  fun setOnMetricCallback(callback: OnMetricCallback) {
    this.callback = callback
  }

  interface OnMetricCallback {
    fun onMetric(metricsMap: Map<String, String>)
  }
}

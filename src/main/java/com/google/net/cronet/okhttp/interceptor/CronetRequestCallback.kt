/*
 * Turns Cronet's asynchronous UrlRequest callbacks into one blocking OkHttp Response.
 * onResponseStarted converts the status and headers and starts reading into a 32 KiB direct
 * buffer. Each onReadCompleted appends the chunk to an in-memory stream and asks for the next one,
 * and onSucceeded wraps the collected bytes as the body. onSucceeded, onFailed and onCanceled open
 * a ConditionVariable, and blockForResponse waits on it, then throws the stored IOException or
 * returns the response. The response and error fields are written on Cronet's executor thread and
 * read by the caller only after the condition opens.
 */
package com.google.net.cronet.okhttp.interceptor

import android.os.ConditionVariable
import com.google.net.cronet.okhttptransport.CronetLogHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.ProtocolException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.Channels
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

class CronetRequestCallback(private val originRequest: Request) :
  UrlRequest.Callback() {
  /**
   * Checked before it is incremented, so redirect k sees k-1: 21 redirects are followed and the
   * 22nd is refused.
   */
  private var redirectCount = 0
  /**
   * Starts closed, so blockForResponse waits until a terminal callback calls open.
   */
  private val responseLock = ConditionVariable()
  private val receivedByteArrayOutputStream = ByteArrayOutputStream()
  /**
   * Lets each ByteBuffer chunk be written straight into the byte stream above.
   */
  private val receiveChannel = Channels.newChannel(receivedByteArrayOutputStream)
  /**
   * Holds the request and send time until onResponseStarted copies in the real status, protocol
   * and headers.
   */
  private var response: Response =
    Response.Builder().sentRequestAtMillis(
      System.currentTimeMillis()
    ).request(originRequest).code(0).message("").protocol(Protocol.HTTP_2).build()

  @Throws(IOException::class)
  fun blockForResponse(): Response {
    // There is no timeout: the caller waits until success, failure or cancellation opens the lock.
    responseLock.block()
    val ioException = iOException
    if (ioException != null) throw ioException

    return response
  }

  private var iOException: IOException? = null
  override fun onCanceled(request: UrlRequest, info: UrlResponseInfo?) {
    // An error already recorded by another callback is kept rather than replaced by the generic
    // cancel message.
    if (iOException == null) {
      iOException = IOException("The request was canceled!")
    }
    responseLock.open()
  }

  override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException?) {
    iOException = error
    responseLock.open()
    error?.printStackTrace()
  }

  override fun onReadCompleted(
    request: UrlRequest, responseInfo: UrlResponseInfo, byteBuffer: ByteBuffer
  ) {
    (byteBuffer as Buffer).flip()
    // The cast makes flip bind to Buffer's method rather than ByteBuffer's override. Flip limits
    // the buffer to the bytes Cronet wrote.
    try {
      receiveChannel.write(byteBuffer)
    } catch (e: IOException) {
      // A write failure is only recorded and reading goes on. The caller sees it once the lock
      // opens.
      iOException = e
    }
    (byteBuffer as Buffer).clear()
    // The same cleared buffer is handed back for the next chunk, so one 32 KiB allocation serves
    // the whole body.
    request.read(byteBuffer)
  }

  override fun onRedirectReceived(
    request: UrlRequest, responseInfo: UrlResponseInfo, newLocationUrl: String
  ) {
    if (redirectCount > 20) {
      request.cancel()
      iOException = ProtocolException("Too many follow-up requests: $redirectCount")
    } else {
      redirectCount++
      request.followRedirect()
    }
  }

  override fun onResponseStarted(request: UrlRequest, responseInfo: UrlResponseInfo) {
    // Status and headers are fixed here, and the body is attached later in onSucceeded.
    response = toOkResponse(response, responseInfo)
    request.read(ByteBuffer.allocateDirect(32 * 1024))
  }

  override fun onSucceeded(request: UrlRequest, responseInfo: UrlResponseInfo) {
    Thread.currentThread().name
    // Read from the converted headers. Without it the body defaults to text/plain UTF-8.
    val contentType = response.header("Content-Type")
    val body = receivedByteArrayOutputStream.toByteArray().toResponseBody(
      (contentType ?: "text/plain; charset=\"utf-8\"").toMediaTypeOrNull()
    )
    val code = responseInfo.httpStatusCode
    // For example, a 204 with 10 collected bytes records "HTTP 204 had non-zero Content-Length:
    // 10".
    if ((code == 204 || code == 205) && body.contentLength() > 0) {
      iOException = ProtocolException(
        "HTTP " + code + " had non-zero Content-Length: " + body.contentLength()
      )
    }
    // responseInfo.url is the URL after any redirects, so the returned response names the final
    // address.
    val finalRequest = originRequest.newBuilder()
      .url(responseInfo.url)
      .build()
    response = response.newBuilder()
      .body(body)
      .request(finalRequest)
      .build()
    // Opened only after the response is assigned, so the waiting caller sees the body.
    responseLock.open()
  }

  companion object {
    private const val CONTENT_ENCODING_HEADER_NAME = "Content-Encoding"
    private const val CONTENT_LENGTH_HEADER_NAME = "Content-Length"
    private fun toOkResponse(
      response: Response,
      responseInfo: UrlResponseInfo
    ): Response {
      val protocol = CronetLogHelper.protocolFromCronet(responseInfo.negotiatedProtocol)
      val headersBuilder = Headers.Builder()
      // Comma-separated values are split and trimmed: "gzip, br" becomes ["gzip", "br"].
      val contentEncodingValues: List<String> = responseInfo.allHeaders
        .getOrDefault(CONTENT_ENCODING_HEADER_NAME, emptyList())
        .flatMap { it.split(",").map { value -> value.trim() } }
      // Cronet already decodes these encodings, so their length and encoding headers are dropped
      val isContentEncodingResponseBrotli =
        contentEncodingValues.isNotEmpty() && ENCODINGS_HANDLED_BY_CRONET.containsAll(contentEncodingValues)
      for ((key, value) in responseInfo.allHeadersAsList) {
        // With ["gzip"], both Content-Length and Content-Encoding are left out. With ["gzip",
        // "zstd"] or no encoding, every header is kept, and duplicates stay as separate entries.
        if (!(isContentEncodingResponseBrotli && (equalsIgnoreCase(key, CONTENT_LENGTH_HEADER_NAME) || equalsIgnoreCase(
            key,
            CONTENT_ENCODING_HEADER_NAME
          )))
        ) {
          headersBuilder.add(key, value)
        }
      }

      return response.newBuilder()
        .receivedResponseAtMillis(System.currentTimeMillis())
        .protocol(protocol)
        .code(responseInfo.httpStatusCode)
        .message(responseInfo.httpStatusText)
        .headers(headersBuilder.build())
        .build()
    }

    /**
     * A null key never matches.
     */
    private fun equalsIgnoreCase(key: String?, contentLengthHeaderName: String) =
      key?.equals(contentLengthHeaderName, ignoreCase = true) ?: false

    /**
     * Falls back to the default when the key is missing or mapped to null.
     */
    private fun <K, V> Map<K, V>.getOrDefault(key: K, defaultValue: V): V {
      return get(key) ?: defaultValue
    }

    /**
     * Matched exactly after trimming, so "GZIP" is not in this set.
     */
    private val ENCODINGS_HANDLED_BY_CRONET = setOf("br", "deflate", "gzip", "x-gzip")
  }
}

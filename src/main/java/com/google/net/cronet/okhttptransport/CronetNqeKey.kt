package com.google.net.cronet.okhttptransport

/**
 * Keys of the map passed to OnMetricCallback.onMetric. Every value in that map is a string.
 */
object CronetNqeKey {
  /** Connect time without the TLS handshake time, in milliseconds. */
  const val KEY_TRANSPORT_RTT = "transportRTT"

  /** Time from the start of sending the request to the start of the response, in milliseconds. */
  const val KEY_HTTP_RTT = "httpRTT"

  /** The negotiated protocol of the request, empty when unknown. */
  const val KEY_PROTOCOL = "protocol"

  /** "1" when the request succeeded, "0" otherwise. */
  const val KEY_SUCCESS = "success"
}

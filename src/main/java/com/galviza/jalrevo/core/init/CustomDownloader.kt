package com.galviza.jalrevo.core.init

import com.jalrevo.lib.webview.offline.download.DefaultDownloader
import okhttp3.OkHttpClient

/**
 * Downloads offline H5 packages with the app's own OkHttpClient (its interceptors, DNS and
 * certificates) instead of a fresh client per download.
 */
class CustomDownloader(private val httpClient: OkHttpClient) : DefaultDownloader() {

    override fun getOkHttpClient(): OkHttpClient = httpClient
}

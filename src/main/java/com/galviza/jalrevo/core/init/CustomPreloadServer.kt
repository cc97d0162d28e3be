package com.galviza.jalrevo.core.init

import com.galviza.jalrevo.core.config.AppConfig
import com.jalrevo.lib.webview.offline.net.DefaultPreloadRequest
import okhttp3.OkHttpClient

/**
 * Fetches the offline H5 page list (which pages have packages and which hosts may use them) from
 * the H5 host with the app's own OkHttpClient.
 */
class CustomPreloadServer(private val httpClient: OkHttpClient) : DefaultPreloadRequest() {

    override fun getConfigUrl(): String = AppConfig.getH5Url(CONFIG_PATH)

    override fun getOkHttpClient(): OkHttpClient = httpClient

    companion object {
        /** The page list's path on the H5 host. */
        const val CONFIG_PATH = "offline/preloadConfig"
    }
}

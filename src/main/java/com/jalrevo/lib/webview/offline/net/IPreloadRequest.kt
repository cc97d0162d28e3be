package com.jalrevo.lib.webview.offline.net

/**
 * Asks the server which pages have offline packages (preloadList) and which hosts may use them.
 */
interface IPreloadRequest {
    fun requestPreloadList(callback: RequestCallback<DefaultPreloadRequest.WebConfig>?)
}

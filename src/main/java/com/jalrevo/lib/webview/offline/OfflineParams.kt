package com.jalrevo.lib.webview.offline

import com.jalrevo.lib.webview.offline.download.IDownLoader
import com.jalrevo.lib.webview.offline.log.Logger
import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebMonitor
import com.jalrevo.lib.webview.offline.net.IOfflineRequest
import com.jalrevo.lib.webview.offline.net.IPreloadRequest
import java.util.concurrent.ExecutorService

/**
 * What the host gives the offline packages: executor, config, monitor, logger and the three
 * servers (page list, package query, download).
 */
class OfflineParams {
    var executorServiceProvider: (() -> ExecutorService)? = null
        private set
    var config: OfflineConfig? = null
        private set
    var monitor: IEnhWebMonitor? = null
        private set
    var logger: Logger? = null
        private set
    var downloader: IDownLoader? = null
        private set
    var requestServer: IOfflineRequest? = null
        private set
    var preloadServer: IPreloadRequest? = null
        private set
    var isDebug: Boolean = false
        private set

    fun executorServiceProvider(provider: () -> ExecutorService): OfflineParams = apply { executorServiceProvider = provider }

    fun config(config: OfflineConfig): OfflineParams = apply { this.config = config }

    fun monitor(monitor: IEnhWebMonitor): OfflineParams = apply { this.monitor = monitor }

    fun logger(logger: Logger): OfflineParams = apply { this.logger = logger }

    fun downloader(downloader: IDownLoader): OfflineParams = apply { this.downloader = downloader }

    fun requestServer(server: IOfflineRequest): OfflineParams = apply { requestServer = server }

    fun preloadServer(server: IPreloadRequest): OfflineParams = apply { preloadServer = server }

    fun isDebug(debug: Boolean): OfflineParams = apply { isDebug = debug }
}

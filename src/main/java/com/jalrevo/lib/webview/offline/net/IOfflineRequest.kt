package com.jalrevo.lib.webview.offline.net

/**
 * Asks the server for the current package of each named page.
 */
interface IOfflineRequest {
    fun requestPackages(bisNames: Collection<String>, callback: RequestCallback<List<OfflinePackageInfo>>?)
}

/**
 * The current package of one page: its version and the zip to fetch (md5 of the zip when given).
 */
data class OfflinePackageInfo(
    var bisName: String? = null,
    var version: String? = null,
    var url: String? = null,
    var md5: String? = null
)

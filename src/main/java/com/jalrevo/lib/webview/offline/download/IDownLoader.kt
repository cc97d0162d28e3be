package com.jalrevo.lib.webview.offline.download

import java.io.File

/**
 * Downloads one file to phoneDir/fileName; runs on the caller's (background) thread.
 */
interface IDownLoader {
    fun download(url: String, phoneDir: String, fileName: String, callback: DownloadCallback?)

    interface DownloadCallback {
        /**
         * @param fromCache true when the file was already there and not fetched again
         */
        fun success(file: File?, fromCache: Boolean)

        fun fail(e: Throwable)
    }
}

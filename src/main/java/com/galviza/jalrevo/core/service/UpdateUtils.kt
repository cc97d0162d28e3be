/*
 * Declares a download-progress callback contract and a static entry point that hands an update
 * download task to TaskLauncher on the app's default scope.
 */
package com.galviza.jalrevo.core.service

import coroutine.AppScope
import coroutine.TaskLauncher
import okhttp3.OkHttpClient
import update.UpdateDownloadTask

object UpdateUtils {

    interface DownloadProgressListener {
        /**
         * 下载进度
         */
        fun onProgressUpdate(downloaded: Long, total: Long)
    }

    /**
     * 异步执行更新任务
     */
    @JvmOverloads
    @JvmStatic
    fun startAsyncTask(
        client: OkHttpClient?
    ): Boolean {
        TaskLauncher.launch(AppScope.DEFAULT, block = UpdateDownloadTask(null))
        // True is returned every time once launch has been called, so it says nothing about the
        // outcome of the download.
        return true
    }
}

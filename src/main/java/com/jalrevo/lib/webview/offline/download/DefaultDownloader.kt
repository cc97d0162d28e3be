/*
 * Downloads a URL synchronously with OkHttp through Firebase Performance's execute wrapper and
 * streams the body into a file in the given directory, reporting the outcome to an optional
 * callback. download gets a fresh client from the overridable getOkHttpClient. On a successful
 * response it asks buildFile for an empty destination, copies the stream in chunks and closes both
 * streams. Exceptions, close errors and unsuccessful responses go to fail; otherwise success
 * receives the file and false.
 */
package com.jalrevo.lib.webview.offline.download

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalrevo.lib.webview.offline.OfflineWebManager
import com.jalrevo.lib.webview.offline.log.OfflineWebLog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * @Description 默认下载器
 *
 */
open class DefaultDownloader : IDownLoader {
    private val TAG = "DefaultDownloader"

    private val DEFAULT_CONNECT_TIMEOUT_IN_MS = 30000 // 请求设置连接超时
    private val DEFAULT_READ_TIMEOUT_IN_MS = 30000 // 请求设置读取超时

    private val BUFFER_SIZE_IN_BYTE = 1024 // 缓冲区大小 1K


    /**
     * Creates the directory and any missing parents, then returns a File for the name after
     * deleting any same-named file; returns null when the directory can't be made or the old file
     * can't be removed.
     */
    private fun buildFile(directory: String, fileName: String): File? {
        val fileDir = File(directory)
        var dirExists = fileDir.exists()
        if (!dirExists) {
            dirExists = fileDir.mkdirs()
        }

        var destinationFile: File? = null

        // skip invalid directory
        if (dirExists) {
            destinationFile = File(fileDir, fileName)

            // delete existing same name file; give up if it can't be deleted
            if (destinationFile.exists() && !destinationFile.delete()) {
                destinationFile = null
            }
        }

        return destinationFile
    }


    override fun download(
        url: String, phoneDir: String, fileName: String,
        callback: IDownLoader.DownloadCallback?
    ) {
        try {
            val request = Request.Builder().url(url).build()
            // execute blocks the calling thread until the response arrives, so download must run
            // off the main thread.
            val response = FirebasePerfOkHttpClient.execute(getOkHttpClient().newCall(request))
            if (response.isSuccessful) {
                val body = response.body

                var inputStream: InputStream? = body?.byteStream()
                var destinationFile: File? = null;
                var os: FileOutputStream? = null;
                if (inputStream != null) {
                    // The old file is deleted before copying, so an interrupted copy leaves only a
                    // partial file.
                    destinationFile = buildFile(phoneDir, fileName)
                    if (destinationFile == null) {
                        OfflineWebLog.e(TAG, "base: ERR: file init err for $phoneDir${File.separator}$fileName")
                    }
                    try {
                        // A null destination is only logged above; the !! then throws, and the
                        // catch below turns that into fail.
                        os = FileOutputStream(destinationFile!!)
                        // 1024 * 20 gives a 20480-byte buffer; read returns -1 at end of stream,
                        // which ends the loop.
                        val bytes = ByteArray(this.BUFFER_SIZE_IN_BYTE * 20)
                        while (true) {
                            val len = inputStream.read(bytes);
                            if (len != -1) {
                                os.write(bytes, 0, len)
                            } else {
                                break;
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        OfflineWebLog.e(TAG, "base: ERR: read http or save file err")
                        callback?.fail(e)
                        return
                    } finally {
                        try {
                            inputStream!!.close()
                            os?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            callback?.fail(e)
                            return
                        }

                    }
                }
                // Reached when the copy completed, or when the body gave no stream, in which
                // case the file is null.
                callback?.success(destinationFile, false)
            } else {
                // Closes the unsuccessful response to release its connection before reporting fail
                // with the URL.
                response.close()
                callback?.fail(Throwable("http response is error : $url"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.fail(e)
        }

    }

    /**
     * Subclasses can override this to supply their own client. Each call builds a new one whose
     * dispatcher uses the offline manager's executor, with 20-second connect and read timeouts.
     */
    open fun getOkHttpClient(): OkHttpClient {
        try {
            val builder = OkHttpClient.Builder()
            val dispatcher = Dispatcher(OfflineWebManager.getInstance().executor)
            val client = builder.dispatcher(dispatcher)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(
                    20,
                    TimeUnit.SECONDS
                )
                .build()
            return client
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}

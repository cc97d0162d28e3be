/*
 * Registers the React Native startup task, customizes the OkHttp client that React Native's
 * networking builds, and provides logging helpers for failed requests. initOkHttpClientFactory
 * installs a factory on OkHttpClientProvider, and each client it makes gets a header interceptor
 * plus a network-error interceptor that holds this task. monitorNetworkError writes one error log
 * line about a failed request and its response. Its helpers record header names, body length and
 * type, and query parameter names, but never their values.
 */
package com.galviza.jalrevo.core.fendenex

import app.startup.NetworkErrorInterceptor
import app.startup.ReactNativeStartTask
import app.startup.ValidationHeaderInterceptor
import logging.Logger2
import android.app.Application
import android.content.Context
import com.alibaba.android.alpha.Task
import com.facebook.react.ReactInstanceManager
import com.facebook.react.modules.network.OkHttpClientProvider
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.init.BaseInitTask
import com.blankj.utilcode.util.CloseUtils
import java.io.IOException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

@InitTask(
    name = "task_react_native_init",
    depends = ["task_init_adsdk"],
    background = true
)
class ReactNativeInitTask : BaseInitTask() {
    override fun getTask(application: Application): Task {
        val task = ReactNativeStartTask(this)
        return task
    }

    override fun getTaskName(): String {
        return "task_react_native_init"
    }

    // 一个帮助函数，用于打印RequestBody的概要（类型与长度，不含内容）
    private fun getRequestBody(request: Request): String {
        val sb = StringBuilder()
        try {
            val body = request.body
            // contentLength() gives -1 when the length is unknown, so both unknown-length and
            // empty bodies add nothing. For example, a 12-byte application/json body with ?a=1&b=2
            // yields "contentLength: 12,contentType: application/json,查询参数|a,查询参数|b,".
            if (body != null && body.contentLength() > 0) {
                sb.append("contentLength: ${body.contentLength()},")
                body.contentType()?.let { sb.append("contentType: $it,") }
            }
        } catch (e: IOException) {
            // 读取请求体失败时仍继续拼接查询参数
        }
        val names = request.url.queryParameterNames
        if (names.isNotEmpty()) {
            for (name in names) {
                sb.append("查询参数|$name,")
            }
        }
        return sb.toString()
    }

    private fun getRequestHeader(request: Request): String {
        val sb = StringBuilder()
        try {
            // 获取请求的头部信息
            val headers: Headers = request.headers
            println("Request Headers:")
            // Only header names are appended; a header that occurs twice is listed twice.
            for (i in 0 until headers.size) {
                sb.append("${headers.name(i)},")
            }
        } catch (e: IOException) {
        }
        return sb.toString()
    }

    /**
     * 设置okhttp的client
     */
    fun initOkHttpClientFactory() {
       try {
           // 自定义OkHttpClient
           OkHttpClientProvider.setOkHttpClientFactory {
               Logger2.j("InitTask", 3, "createNewNetworkModuleClient: ")
               val context = BaseApplication.get()
               // The second argument is createClientBuilder's cache size.
               // ValidationHeaderInterceptor runs once per call as an application interceptor,
               // while NetworkErrorInterceptor runs on every network attempt, including redirects.
               OkHttpClientProvider.createClientBuilder(
                   context,
                   209715200
               )
                   .addInterceptor(
                       ValidationHeaderInterceptor()
                   )
                   .addNetworkInterceptor(
                       NetworkErrorInterceptor(
                           this@ReactNativeInitTask
                       )
                   )
                   .build()
           }
       } catch (e: Exception) {
           Logger2.e(
               "InitTask",
                   "initOkHttpClientFactory: ", e
           )
       }
    }

    fun monitorNetworkError(request: Request, response: Response) {
        Logger2.e(
            "InitTask",
            "${StringBuilder().run {
                append("网络请求失败: ")
                append(mapOf(
                    "url" to request.url.newBuilder().query(null).build().toString(),
                    "method" to request.method,
                    "header" to getRequestHeader(request),
                    "Parameter" to getRequestBody(request),
                    "code" to response.code.toString(),
                    "message" to response.message,
                    "timestamp" to System.currentTimeMillis().toString()
                ))
            }}"
        )
    }


    private fun initializeFlipper(context: Context, reactInstanceManager: ReactInstanceManager) {
    }
}

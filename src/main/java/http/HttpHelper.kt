package http

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.drawee.AppUtils2
import com.galviza.mtn.sdk.http.resp.CommonResult
import com.google.gson.Gson
import config.MtnSdkManager
import crypto.AgreementNavigator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The MTN SDK's JSON POST: the body (its encrypted copy when it is an [AgreementNavigator]) goes
 * to the base URL MTN.init chose ([AppUtils2.cachedValue]) plus [path], with the SDK's headers;
 * the answer is parsed into the given response class and handed to the listener on the main
 * thread. A transport failure, a non-2xx answer or an unreadable body goes to the error side.
 */
object HttpHelper {

    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    // The timeouts MTN.init gives the SDK's client.
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun <T : CommonResult> post(path: String, body: Any, listener: request.ApiRequest.CallbackListener, respClass: Class<T>) {
        post(path, body, respClass, { listener.onSuccess(it) }, { listener.onFailure(it) })
    }

    private fun <T : CommonResult> post(
        path: String,
        body: Any,
        respClass: Class<T>,
        onResult: (CommonResult) -> Unit,
        onError: (String) -> Unit,
    ) {
        val sent = (body as? AgreementNavigator<*>)?.encrypt() ?: body
        val request = Request.Builder()
            .url(AppUtils2.cachedValue + path)
            .header("countryCode", "NG")
            .header("deviceModel", Build.MODEL)
            .header("deviceType", "android")
            .header("brand", Build.BRAND)
            .header("version", "1.0.21")
            .header("secret_key", MtnSdkManager.getInstance().appKey ?: "")
            .post(gson.toJson(sent).toRequestBody(JSON))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onError(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result: T? = try {
                    response.use {
                        if (it.isSuccessful) it.body?.string()?.let { json -> gson.fromJson(json, respClass) } else null
                    }
                } catch (e: Exception) {
                    null
                }
                val code = response.code
                mainHandler.post {
                    if (result != null) onResult(result) else onError("HTTP $code")
                }
            }
        })
    }
}

package app.configapi

import android.content.Context
import app.util.HandlerWrapper
import com.jalrevo.lib.config.api.bean.ConfigReq
import com.jalrevo.lib.config.api.bean.ConfigRsp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Blocking HTTP client of the remote config: posts a ConfigReq as JSON to the configured host and
 * path and reads the answer as a ConfigRsp. Callers run it off the main thread.
 */
class ConfigHttpClient(private val config: ApiEndpointConfig, context: Context) {

    private val client: OkHttpClient = OkHttpClient.Builder().build()

    private val url: String
        get() {
            val base = config.baseUrl.trimEnd('/')
            val path = config.settings.path?.trimStart('/')
            return if (path.isNullOrEmpty()) base else "$base/$path"
        }

    /**
     * Returns the parsed answer, or null when the server does not answer with a body. A transport
     * failure throws IOException to the caller.
     */
    fun send(req: ConfigReq): ConfigRsp? {
        val gson = HandlerWrapper.getInstance().gson
        val body = gson.toJson(req).toRequestBody(JSON)
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                return null
            }
            val json = response.body?.string()
            if (json.isNullOrEmpty()) {
                return null
            }
            return gson.fromJson(json, ConfigRsp::class.java)
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

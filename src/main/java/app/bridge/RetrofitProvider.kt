package app.bridge

import app.network.BaseUrlFallbackInterceptor
import app.network.EncryptionInterceptor
import app.network.TimeoutInterceptor
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.network.annotation.JsonName
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * The one Retrofit of the app. Requests go to the fallback gateway host, which
 * BaseUrlFallbackInterceptor rewrites to the host currently in effect.
 */
class RetrofitProvider private constructor() {

    @JvmField
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(FALLBACK_BASE_URL)
        .client(buildClient())
        .addConverterFactory(JsonNameConverterFactory(gson))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    private fun buildClient() = BaseApplication.get().httpClient.newBuilder().apply {
        addInterceptor(BaseUrlFallbackInterceptor())
        addInterceptor(TimeoutInterceptor())
        addInterceptor(EncryptionInterceptor())
        PayHttpClient.getDnsClient()?.let { dns(it) }
    }.build()

    /**
     * A @Body parameter marked @JsonName("key") is sent as the object {"key": value}.
     */
    private class JsonNameConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            val name = parameterAnnotations.filterIsInstance<JsonName>().firstOrNull()?.value ?: return null
            return Converter<Any?, RequestBody> { value ->
                val body = JsonObject()
                body.add(name, gson.toJsonTree(value))
                gson.toJson(body).toRequestBody(PayHttpClient.jsonMediaType)
            }
        }
    }

    companion object {
        private const val FALLBACK_BASE_URL = "https://ng-m.gateway.example/"

        private val gson = Gson()

        @JvmField
        val instance = RetrofitProvider()

        @JvmStatic
        fun getInstance(): RetrofitProvider = instance

        @JvmStatic
        fun instance(): RetrofitProvider = instance
    }
}

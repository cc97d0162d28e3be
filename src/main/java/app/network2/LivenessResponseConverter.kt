package app.network2

import com.google.gson.Gson
import com.jalrevo.lib.liveness.model.UploadRequest
import com.jalrevo.lib.liveness.model.UploadRequestV2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Bodies of the liveness upload calls: an [UploadRequestV2] is sent as the raw bytes of its
 * image file, an [UploadRequest] as JSON. Responses are left to Retrofit's built-in Unit and
 * ResponseBody handling.
 */
object LivenessResponseConverter : Converter.Factory() {

    private val gson = Gson()
    private val fileType = "application/octet-stream".toMediaType()
    private val jsonType = "application/json; charset=UTF-8".toMediaType()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return when (type) {
            UploadRequestV2::class.java -> Converter<UploadRequestV2, RequestBody> { it.image.asRequestBody(fileType) }
            UploadRequest::class.java -> Converter<UploadRequest, RequestBody> { gson.toJson(it).toRequestBody(jsonType) }
            else -> null
        }
    }
}

package app.util

import app.lang.LanguageManager
import com.jalrevo.lib.liveness.model.LiveIDException
import retrofit2.HttpException
import java.io.IOException

/**
 * The liveness flow's error for a failure, as CoroutineErrorHandler words it: an HttpException
 * (bare or as an IOException's cause) carries its HTTP status as code; any other failure gets
 * code -99 with its type named; a LiveIDException stays as it is.
 */
fun Throwable.toLiveIDException(): LiveIDException {
    if (this is LiveIDException) {
        return this
    }
    val http = this as? HttpException ?: (this as? IOException)?.cause as? HttpException
    if (http != null) {
        return LiveIDException(
            http.code().toString(),
            "${LanguageManager.getInstance().getString("processing_net_error")}[${http.code()}]",
            http.message()
        )
    }
    val typeName = if (this is IOException) (cause ?: this).javaClass.simpleName else javaClass.simpleName
    return LiveIDException(
        "-99",
        "${LanguageManager.getInstance().getString("smart_internal_error")}[$typeName]",
        message
    )
}

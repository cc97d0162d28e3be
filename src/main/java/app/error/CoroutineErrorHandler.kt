/*
 * Coroutine exception handler that prints each uncaught exception, turns network failures into
 * LiveIDException values with a code, a localized message and a detail, and hands the result to
 * errorCallback. An IOException caused by an HttpException, or an HttpException itself, takes the
 * HTTP status as its code. Any other IOException takes -99 plus the class name of its cause, or of
 * itself when it has no cause, and every other exception passes through unchanged.
 */
package app.error

import android.text.TextUtils
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.model.LiveIDException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler (@JvmField val errorCallback: (Throwable)->Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        var e = exception
        if (e is IOException) {
            try {
                // E.g. a cause with status 503 gives code "503" and the localized network-error
                // text followed by [503].
                if (e.cause is HttpException) {
                    val t = e.cause as HttpException
                    e = LiveIDException(
                        t.code().toString(),
                        "${LanguageManager.getInstance().getString("processing_net_error")}[${t.code()}]",
                        t.message()
                    )
                } else {
                    e = LiveIDException(
                        "-99",
                        "${LanguageManager.getInstance().getString("smart_internal_error")}[${(e.cause ?: e).javaClass.simpleName}]",
                        e.message
                    )
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                // If building the replacement throws, the original IOException is delivered
                // instead, with that failure attached as suppressed.
                e.addSuppressed(throwable)
            }
        } else if (e is HttpException) {
            val t = e as HttpException
            val url = e.response()?.raw()?.request?.url?.toUrl().toString()
            var msg = e.message()
            if (!TextUtils.isEmpty(url)) {
                // The detail message gets the request URL appended when one could be read from the
                // raw response.
                msg += " when call $url"
            }
            e = LiveIDException(
                t.code().toString(),
                "${LanguageManager.getInstance().getString("processing_net_error")}[${t.code()}]",
                msg
            )
        }
        errorCallback.invoke(e)
    }
}

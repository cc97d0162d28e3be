package callback

import com.galviza.mtn.sdk.http.resp.CommonResult

/** The MTN SDK's request listener: [onSuccess] gets the parsed answer, [onFailure] a failure's text. */
interface CallbackListener {
    fun onSuccess(result: CommonResult)
    fun onFailure(message: String)
}

package network

import com.galviza.mtn.sdk.http.resp.CommonResult

/** The MTN SDK's request listener form used by the login screens' callbacks. */
class ApiRequest {

    /** [onResult] gets the parsed answer (success or not); [onError] a transport failure's text. */
    interface CallbackListener {
        fun onResult(result: CommonResult)
        fun onError(message: String)
    }
}

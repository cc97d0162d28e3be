package request;

import com.galviza.mtn.sdk.http.resp.CommonResult;

/**
 * The MTN request layer's callback contract. A request made with AppState.request answers on the
 * main thread with exactly one of the two calls: onSuccess with the parsed response, whatever its
 * respCode (the receiver checks isSuccess()), or onFailure with a message when no response could
 * be read.
 */
public final class ApiRequest {

    private ApiRequest() {
    }

    public interface CallbackListener {
        void onSuccess(CommonResult result);

        void onFailure(String message);
    }
}

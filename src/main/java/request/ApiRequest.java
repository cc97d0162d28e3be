package request;

import com.galviza.mtn.sdk.http.resp.CommonResult;

/**
 * The MTN SDK's requests (api.AppState.request): each reports to a {@link CallbackListener} on the
 * main thread.
 */
public abstract class ApiRequest {

    /** Hears one request's outcome: the parsed response, or the message of its failure. */
    public interface CallbackListener {
        void onSuccess(CommonResult result);

        void onFailure(String message);
    }
}

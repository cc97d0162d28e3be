/*
 * Once, at class initialization, creates a single LivenessCallback holding the Retrofit
 * implementation of IApiRaldaRelService.
 */
package app.raldarel;

import app.bridge.RetrofitProvider;
import app.bridge.factory.LivenessCallback;

import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService;

public abstract class RaldaRelApiHolder {
    public static final LivenessCallback service;
    public static final LivenessCallback instance;
    public static final LivenessCallback INSTANCE;

    static {
        LivenessCallback callback = new LivenessCallback(6);
        callback.service = RetrofitProvider.getInstance().retrofit.create(IApiRaldaRelService.class);
        // All three fields name the same object. If RetrofitProvider fails here, class
        // initialization fails.
        service = instance = INSTANCE = callback;
    }
}

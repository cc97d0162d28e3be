package app.airtime;

import app.bridge.RetrofitProvider;

import app.bridge.factory.LivenessCallback;

import com.galviza.jalrevo.airtime.network.IAirtimeService;

public abstract class AirtimeServiceHolder {

    public static final LivenessCallback airtimeService;

    static {
        LivenessCallback callback = new LivenessCallback(18);
        callback.service = (IAirtimeService) RetrofitProvider.getInstance()
            .retrofit
            .create(IAirtimeService.class);
        airtimeService = callback;
    }
}

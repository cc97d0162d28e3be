package app.sendmoney.api;

import app.bridge.RetrofitProvider;

import app.util.HandlerWrapper;

import com.galviza.jalrevo.send_money.api.SendMoneyApiService;

public abstract class SendMoneyApis {
    public static final HandlerWrapper sendMoneyService;

    static {
        HandlerWrapper wrapper = new HandlerWrapper(16, false);
        wrapper.apiService = RetrofitProvider.getInstance().retrofit.create(SendMoneyApiService.class);
        sendMoneyService = wrapper;
    }
}

/*
 * Builds the send-money API client once, when the class loads: Retrofit creates a
 * SendMoneyApiService implementation, which is stored as the target of a single HandlerWrapper.
 * The two wrapper fields share that wrapper and the three service fields share that target, so
 * every alias refers to the same object.
 */
package app.sendmoney.api;

import app.bridge.RetrofitProvider;

import app.util.HandlerWrapper;

import com.galviza.jalrevo.send_money.api.SendMoneyApiService;

public abstract class SendMoneyApis {
    public static final HandlerWrapper sendMoneyService;
    public static final HandlerWrapper instance;
    public static final SendMoneyApiService service;
    public static final SendMoneyApiService apiService;
    public static final SendMoneyApiService sendMoneyApi;

    static {
        HandlerWrapper wrapper = new HandlerWrapper(16, false);
        wrapper.target = RetrofitProvider.getInstance().retrofit.create(SendMoneyApiService.class);
        sendMoneyService = wrapper;
        instance = wrapper;
        service = apiService = sendMoneyApi = (SendMoneyApiService) wrapper.target;
    }

    public static HandlerWrapper getSendMoneyService() {
        return sendMoneyService;
    }
}

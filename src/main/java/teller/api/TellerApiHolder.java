package teller.api;

import app.bridge.RetrofitProvider;

import app.callback.ItemClickAdapter;

import com.galviza.jalrevo.teller.business.IApiTellerService;

/**
 * Holds one shared client built once on first class load. Its teller service comes from the common
 * Retrofit instance.
 */
public abstract class TellerApiHolder {
    public static final ItemClickAdapter apiClient;

    static {
        ItemClickAdapter itemClickAdapter = new ItemClickAdapter(4, false);
        itemClickAdapter.tellerService = (IApiTellerService) RetrofitProvider.getInstance().retrofit.create(IApiTellerService.class);
        apiClient = itemClickAdapter;
    }
}

/*
 * Builds the teller Retrofit service once, when the class is first loaded, and exposes it both
 * directly and through a Client wrapper. apiClient and instance refer to the same Client object,
 * so either field can be used.
 */
package teller.api;

import app.bridge.RetrofitProvider;

import com.galviza.jalrevo.teller.business.IApiTellerService;

public abstract class TellerApiHolder {
    public static final IApiTellerService service;
    public static final Client apiClient;
    public static final Client instance;

    static {
        // Any exception thrown here surfaces as an ExceptionInInitializerError on first access to
        // the class.
        service = RetrofitProvider.getInstance().retrofit.create(IApiTellerService.class);
        apiClient = new Client(service);
        instance = apiClient;
    }

    public static IApiTellerService getService() {
        return service;
    }

    /**
     * The shared client; service and api are the same teller service.
     */
    public static final class Client {
        public final IApiTellerService service;
        public final IApiTellerService api;

        /**
         * The constructor is package-private, so only code in teller.api can build a Client.
         */
        Client(IApiTellerService service) {
            this.service = service;
            this.api = service;
        }
    }
}

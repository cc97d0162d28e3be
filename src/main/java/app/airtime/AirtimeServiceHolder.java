/*
 * Builds one IAirtimeService from the shared Retrofit instance when the class loads and wraps it
 * in a Client. The service and both Client fields are created once and shared by every caller.
 */
package app.airtime;

import app.bridge.RetrofitProvider;

import com.galviza.jalrevo.airtime.network.IAirtimeService;

public abstract class AirtimeServiceHolder {

    public static final IAirtimeService service;
    public static final Client airtimeService;
    public static final Client instance;

    static {
        service = RetrofitProvider.getInstance()
            .retrofit
            .create(IAirtimeService.class);
        airtimeService = new Client(service);
        // instance and airtimeService refer to the same Client object, so either name gives the
        // same service.
        instance = airtimeService;
    }

    public static IAirtimeService getService() {
        return service;
    }

    /**
     * The shared client; its service is the airtime service.
     */
    public static final class Client {
        public final IAirtimeService service;

        Client(IAirtimeService service) {
            this.service = service;
        }
    }
}

/*
 * Builds one LocationManager2 when the class loads, creates an IApiMainService from the shared
 * Retrofit instance, and publishes both through several static aliases, so every static name
 * refers to one of just these two objects.
 */
package app.api;

import app.bridge.RetrofitProvider;
import app.update.LocationManager2;

import com.galviza.jalrevo.main.export.business.IApiMainService;

public abstract class MainApiHolder {
    public static final LocationManager2 apiClient;
    public static final LocationManager2 instance;
    public static final LocationManager2 INSTANCE;
    public static final IApiMainService service;
    public static final IApiMainService mainService;

    static {
        LocationManager2 holder = new LocationManager2(19, false);
        holder.service = RetrofitProvider.getInstance().retrofit.create(IApiMainService.class);
        // Every service-typed field on the holder is pointed at the same proxy, so reading any of
        // them gives the one instance.
        holder.apiService = holder.mainApiService = holder.apiMainService = holder.mainApi = holder.mainService = holder.apiClient = holder.service;
        apiClient = instance = INSTANCE = holder;
        service = mainService = holder.service;
    }
}

/*
 * Holds one Retrofit proxy for AdApiService, created from the shared AdRetrofitClient; callers
 * obtain it through getInstance, which returns the instance kept in AdApiHolder.
 */
package com.galviza.adsdk.data.network;

import app.adsdk.AdApiHolder;

public class AdApi {

    private final AdApiService mAdApiService;

    private AdApi() {
        mAdApiService = AdRetrofitClient.get().create(AdApiService.class);
    }

    // Used by the holder to create the single instance
    public AdApi(int i) {
        this();
    }

    public static AdApi getInstance() {
        return AdApiHolder.adApi;
    }

    public AdApiService getService() {
        return mAdApiService;
    }


}

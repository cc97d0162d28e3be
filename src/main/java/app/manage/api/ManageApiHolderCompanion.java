package app.manage.api;

import app.bridge.RetrofitProvider;

import com.galviza.jalrevo.valrebex.api.ManageApiService;

/**
 * The companion of ManageApiHolder2: one shared holder, built with ManageApiHolder2's class, whose
 * service comes from the app's Retrofit.
 */
public final class ManageApiHolderCompanion {
    public final ManageApiHolder2 instance;

    public ManageApiHolderCompanion(Object marker) {
        instance = new ManageApiHolder2();
        instance.manageApiService = RetrofitProvider.getInstance().retrofit.create(ManageApiService.class);
    }

    public ManageApiHolder2 getInstance() {
        return instance;
    }
}

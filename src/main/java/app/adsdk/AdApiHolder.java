/*
 * One static AdApi, built with argument 0 at class initialization.
 */
package app.adsdk;

import com.galviza.adsdk.data.network.AdApi;

public abstract class AdApiHolder {
    public static final AdApi adApi = new AdApi(0);
}

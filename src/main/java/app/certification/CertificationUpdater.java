/*
 * Downloads a certification document over HTTPS with the injected OkHttp client and caches it in
 * the LocationManager2 MMKV store, along with the time of the check. run does nothing while
 * httpClient is null, so the field must be set before the runnable executes. A successful response
 * stores both the body and the current time. A non-success status or any exception stores only a
 * back-dated check time and leaves any cached body in place.
 */
package app.certification;

import android.os.SystemClock;

import app.log.Logger;
import app.update.LocationManager2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class CertificationUpdater implements Runnable {
    public OkHttpClient httpClient;

    @Override
    public final void run() {
        OkHttpClient httpClient = this.httpClient;
        if (httpClient != null) {
            try {
                long startTime = SystemClock.elapsedRealtime();
                Request.Builder builder = new Request.Builder();
                builder.header("Connect-Timeout", "60")
                        .header("Cache-Control", "no-cache");
                builder.tag("CertificationUpdater");
                builder.url("https://policy.wallet.example/privacy/https/v2/wallet-v2");
                builder.get();
                // The call runs synchronously through the Firebase Performance wrapper, so run
                // blocks its thread until a response or an exception arrives.
                Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(builder.build()));
                Logger.log("CertificationUpdater", 3, new Object[]{"fetchData: time " + (SystemClock.elapsedRealtime() - startTime)});
                if (response.isSuccessful()) {
                    LocationManager2 store = LocationManager2.getInstance();
                    final String result = response.body().string();
                    store.mmkv.encode("key_server_certification_v2", result);
                    LocationManager2 timeStore = LocationManager2.getInstance();
                    final long l = System.currentTimeMillis();
                    timeStore.mmkv.encode("key_server_certification_check_time_v2", l);
                    return;
                }
                response.close();
            } catch (Exception e) {
                Logger.e("CertificationUpdater", "fetchData: ", e);
            }
            // on failure, store a back-dated check time
            LocationManager2 store = LocationManager2.getInstance();
            // Reached after a non-success status or a caught exception. The stored time is now
            // minus 85200000 ms, so the check looks older than a fresh one, and no new body is
            // saved.
            store.mmkv.encode("key_server_certification_check_time_v2", System.currentTimeMillis() - 85200000L);
        }
    }
}

/*
 * Lazily builds one process-wide OkHttpClient and Retrofit pair, and create turns service
 * interfaces into Retrofit proxies backed by them. The constructor reads the base URL, debug flag,
 * event listener and DNS from AdManager, and HeaderInterceptor reads the application context from
 * it too. AdManager must therefore be set up before the first get call. Later changes to those
 * settings do not reach the client that is already built.
 */
package com.galviza.adsdk.data.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galviza.adsdk.AdManager;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdRetrofitClient {

    /**
     * Volatile so that the double-checked locking in get hands other threads a fully built
     * instance.
     */
    private static volatile AdRetrofitClient sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    private static final String TAG = "adsdk";

    private AdRetrofitClient() {
        // init okHttpClient
        mOkHttpClient = initOkHttpClient();
        // These dispatcher limits govern enqueued asynchronous calls: at most 5 per host and 10
        // overall, with further calls waiting in the dispatcher queue.
        mOkHttpClient.dispatcher().setMaxRequestsPerHost(5);
        mOkHttpClient.dispatcher().setMaxRequests(10);
        //init retrofit
        String baseUrl = AdManager.getBaseUrl();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(TextUtils.isEmpty(baseUrl) ? "https://ads.example" : baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    public static void log(String message) {
        threadPrefix(message);

    }

    public static AdRetrofitClient get() {
        if (null == sInstance) {
            synchronized (AdRetrofitClient.class) {
                if (null == sInstance) {
                    sInstance = new AdRetrofitClient();
                }
            }
        }

        return sInstance;
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor());

        if (AdManager.isDebug()) {
            // Added after HeaderInterceptor, so when AdManager reports debug the BODY-level log
            // shows requests with the common headers already applied and the marker header
            // removed.
            builder.addInterceptor(setLog().setLevel(HttpLoggingInterceptor.Level.BODY));
        }

        // Keeps at most 2 idle connections, each for up to 2 minutes; connect, read and write each
        // time out after 15 seconds.
        builder.connectionPool(new ConnectionPool(2, 2L, TimeUnit.MINUTES));
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);

        // Listener and DNS are both optional; when either is null OkHttp keeps its default.
        EventListener listener = AdManager.get().getConfig().getListener();
        if (listener != null) {
            builder.eventListener(listener);
        }
        Dns dns = AdManager.get().getHttpDns();
        if (dns != null) {
            builder.dns(dns);
        }

        return builder.build();
    }

    private static void threadPrefix(String message) {
        StringBuilder sb = new StringBuilder();
        sb.append('(').append(Thread.currentThread().getId()).append(')').append(' ');
    }


    private HttpLoggingInterceptor setLog() {
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
                AdRetrofitClient.log(message);
            }
        };
        return new HttpLoggingInterceptor(logger);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public <T> T create(@NonNull Class<T> service) {
        return mRetrofit.create(service);
    }


}

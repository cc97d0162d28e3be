/*
 * Builds the single Retrofit instance behind every analysis API call. It uses AnalysisManager's
 * base URL and OkHttp client when they are set, and otherwise falls back to a built-in URL and a
 * client with 15-second timeouts. RxJava2 call adapters and Gson conversion are added. Both
 * AnalysisManager values are read only once, when the holder first builds the client, so they must
 * be set before the first getInstance or create call.
 */
package com.galviza.analysis.data.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galviza.analysis.AnalysisManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AnalysisRetrofitClient {
    private final Retrofit mRetrofit;
    private static final String TAG = "AnalysisRetrofitClient";

    private AnalysisRetrofitClient() {
        String baseUrl = "https://analysis.service.example";
        // An empty or null configured URL keeps the default, so setting an empty string does not
        // clear it.
        baseUrl = TextUtils.isEmpty(AnalysisManager.getBaseUrl()) ? baseUrl : AnalysisManager.getBaseUrl();
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static class RetrofitClientHolder {
        private static final AnalysisRetrofitClient retrofitClient = new AnalysisRetrofitClient();
    }

    /**
     * 获取RetrofitClient实例
     *
     * @return 单例
     */
    public static AnalysisRetrofitClient getInstance() {
        return RetrofitClientHolder.retrofitClient;
    }

    /**
     * 设置OkClient
     *
     * @return OkClient
     */
    private OkHttpClient getOkHttpClient() {
        // A client supplied through AnalysisManager is returned untouched, so it gets none of the
        // timeouts or logging below.
        OkHttpClient mockOkHttpClient = AnalysisManager.getOkHttpClient();
        if (mockOkHttpClient != null) {
            return mockOkHttpClient;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        // Full body logging is added only when the configured base URL exactly equals this sandbox
        // address; any other value, including the default, gets no interceptor.
        if ("https://test-ad.sandbox.example".equals(AnalysisManager.getBaseUrl())){
            builder.addInterceptor(setLog().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        return builder.build();
    }

    public static void log(String log) {
        logMessage(log);
    }

    // Builds the thread prefix only; the message itself is not written anywhere
    private static void logMessage(String s) {
        new StringBuilder("(").append(Thread.currentThread().getId()).append(") ");
    }

    private HttpLoggingInterceptor setLog() {
        // The interceptor passes each log line it produces to the static log method.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
                AnalysisRetrofitClient.log(message);
            }
        });
        return httpLoggingInterceptor;
    }

    /**
     * create对应请求的Retrofit.create()代理对象
     *
     * @param cls 代理类类型
     * @param <T> 泛型T: Retrofit.create()返回的代理对象类型
     * @return 代理对象
     */
    public <T> T create(@NonNull Class<T> cls) {
        // Every proxy shares mRetrofit, and with it the same base URL, converters and OkHttp
        // client.
        return mRetrofit.create(cls);
    }
}

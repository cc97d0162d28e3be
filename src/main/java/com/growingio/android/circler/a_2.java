/*
 * Builds model loaders that all share one OkHttp client. The client is created on first use with a
 * 5-second connect timeout and a 10-second read timeout.
 */
package com.growingio.android.circler;

import com.growingio.android.sdk.track.modelloader.ModelLoader;
import com.growingio.android.sdk.track.modelloader.ModelLoaderFactory;

import httploader.OkHttpModelLoader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class a_2 implements ModelLoaderFactory {
    public static volatile OkHttpClient b;

    @Override
    public final ModelLoader build_2() {
        // lazily create one shared client
        if (b == null) {
            synchronized (a_2.class) {
                // Checked again under the class lock so that two threads passing the first check
                // together cannot both build a client.
                if (b == null) {
                    b = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }

        return new OkHttpModelLoader(b, 1);
    }
}

/*
 * IntentService that handles only the CHECK_UPDATE action. For that action it records the current
 * time in UpdateTimeStore and starts UpdateUtils.startAsyncTask with an OkHttpClient that is built
 * on first use. Null intents and any other action do nothing.
 */
package com.galviza.jalrevo.core.service;

import android.app.IntentService;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import prefs.UpdateTimeStore;

import okhttp3.OkHttpClient;

public class UpdateService extends IntentService {

    public static final int SERVICE_ID = 0;

    public OkHttpClient httpClient;
    public UpdateService(){
        super("UpdateService");
    }
    @Override
    public void onHandleIntent(Intent intent) {
        final String action = intent != null ? intent.getAction() : null;
        if ("com.galviza.jalrevo.core.service.action.CHECK_UPDATE".equals(action)) {
            // set the check timestamp
            UpdateTimeStore.save(System.currentTimeMillis());

            // The client is kept in a field, so later intents handled by the same service instance
            // reuse it.
            if (null == httpClient) {
                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }

            UpdateUtils.startAsyncTask(httpClient);
        }
    }

}

package http;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.LogConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The MTN SDK's HTTP client over OkHttp: JSON bodies out, the response parsed with Gson into the
 * class the call asks for, the configured headers on every request.
 */
public final class HttpClient {
    private static final String TAG = "MTNApi";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final HttpConfig config;
    private final OkHttpClient okHttpClient;
    private final Gson gson = new Gson();

    public HttpClient(HttpConfig config) {
        this.config = config;
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * POSTs {@code body} as JSON to {@code url} (an empty JSON object when null) and parses the
     * reply into {@code type}; an HTTP error status or an empty reply throws IOException.
     */
    public <T> T post(String url, Object body, Class<T> type) throws IOException {
        String json = body == null ? "{}" : gson.toJson(body);
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(json, JSON));
        for (Map.Entry<String, String> header : config.headers.asMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (LogConfig.logEnabled) {
            Log.d(TAG, "POST " + url + " " + json);
        }
        try (Response response = okHttpClient.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? null : responseBody.string();
            if (LogConfig.logEnabled) {
                Log.d(TAG, response.code() + " " + url + " " + text);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (text == null || text.isEmpty()) {
                throw new IOException("Empty response from " + url);
            }
            return gson.fromJson(text, type);
        }
    }
}

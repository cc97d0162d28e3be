package httploader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's remote images (GlideUrl to InputStream) through the app's OkHttpClient, so they
 * share its DNS, interceptors and connection pool instead of HttpURLConnection.
 */
public final class HttpClientLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public HttpClientLoaderFactory(OkHttpClient client) {
        this.client = client;
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new UrlLoader(client);
    }

    @Override
    public void teardown() {
        // The client belongs to the application and outlives this factory.
    }

    static final class UrlLoader implements ModelLoader<GlideUrl, InputStream> {
        private final OkHttpClient client;

        UrlLoader(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            return true;
        }

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                                   @NonNull Options options) {
            return new LoadData<>(model, new StreamFetcher(client, model));
        }
    }

    /**
     * One request for one GlideUrl; the url's headers are sent with it.
     */
    static final class StreamFetcher implements DataFetcher<InputStream>, Callback {
        private final OkHttpClient client;
        private final GlideUrl url;
        @Nullable
        private InputStream stream;
        @Nullable
        private ResponseBody responseBody;
        @Nullable
        private DataCallback<? super InputStream> callback;
        @Nullable
        private volatile Call call;

        StreamFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            this.callback = callback;
            Call newCall = client.newCall(requestBuilder.build());
            call = newCall;
            newCall.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            if (callback != null) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            responseBody = response.body();
            if (callback == null) {
                if (responseBody != null) {
                    responseBody.close();
                }
                return;
            }
            if (response.isSuccessful() && responseBody != null) {
                long contentLength = responseBody.contentLength();
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // The stream is being dropped; a failed close changes nothing for Glide.
            }
            if (responseBody != null) {
                responseBody.close();
            }
            callback = null;
        }

        @Override
        public void cancel() {
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}

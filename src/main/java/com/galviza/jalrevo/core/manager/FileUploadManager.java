package com.galviza.jalrevo.core.manager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.req.GetS3PreSignedUrl;
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult;
import com.galviza.jalrevo.core.network.PayApiService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bridge.NetworkClients;
import app.dom.ApiResponseCallback;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads files to S3 through a pre-signed URL that the server issues; private files go to the
 * authenticated bucket.
 */
public class FileUploadManager {

    public interface UploadListener {
        /**
         * Only for {@link #uploadFileSync}: the object URL is known before the upload starts.
         */
        void onStartSync(String url, File file);

        void onProgressChanged(long current, long total);

        void onComplete(String url, File file);

        void onError(Exception e);
    }

    private static final String CONTENT_TYPE = "application/octet-stream";
    private static final long EXPIRATION = 1000L * 60 * 60;

    private static volatile FileUploadManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /** For uploads that ask for a longer transfer time (large files on slow links); built on first use. */
    private OkHttpClient extendedClient;

    private static final long EXTENDED_TIMEOUT_SECONDS = 120L;

    public static FileUploadManager getInstance() {
        if (instance == null) {
            synchronized (FileUploadManager.class) {
                if (instance == null) {
                    instance = new FileUploadManager();
                }
            }
        }
        return instance;
    }

    public static String getBucketName(boolean isPrivate) {
        return ApiResponseCallback.getS3BucketName(isPrivate, false);
    }

    /**
     * Path-style URLs name the bucket in the first path segment, virtual-hosted ones in the host.
     */
    public static String parseBucketName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return "";
        }
        int s3 = host.indexOf(".s3");
        if (s3 > 0) {
            return host.substring(0, s3);
        }
        if (host.startsWith("s3")) {
            java.util.List<String> segments = uri.getPathSegments();
            return segments.isEmpty() ? "" : segments.get(0);
        }
        return "";
    }

    public static boolean isPrivateS3ImageUrl(String url) {
        String bucket = parseBucketName(url);
        return !TextUtils.isEmpty(bucket)
                && (bucket.equals(getBucketName(true)) || bucket.equals(ApiResponseCallback.getS3BucketName(true, true)));
    }

    public void uploadFile(File file, boolean isPrivate, UploadListener listener) {
        executor.execute(() -> upload(this, file, isPrivate, listener));
    }

    /**
     * As {@link #uploadFile(File, boolean, UploadListener)}; with useExtendedTimeout the file
     * transfer may take up to EXTENDED_TIMEOUT_SECONDS per read/write instead of the default.
     */
    public void uploadFile(File file, boolean isPrivate, UploadListener listener, boolean useExtendedTimeout) {
        if (!useExtendedTimeout) {
            uploadFile(file, isPrivate, listener);
            return;
        }
        executor.execute(() -> {
            try {
                String signedUrl = requestSignedUrl(file, isPrivate);
                put(extendedClient(), signedUrl, file, listener);
                String objectUrl = objectUrl(signedUrl);
                mainHandler.post(() -> listener.onComplete(objectUrl, file));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        });
    }

    private synchronized OkHttpClient extendedClient() {
        if (extendedClient == null) {
            extendedClient = client.newBuilder()
                    .writeTimeout(EXTENDED_TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(EXTENDED_TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .build();
        }
        return extendedClient;
    }

    /**
     * Tells the listener the object URL at once and uploads in the background.
     */
    public void uploadFileSync(File file, boolean isPrivate, UploadListener listener) {
        executor.execute(() -> {
            try {
                String signedUrl = requestSignedUrl(file, isPrivate);
                String objectUrl = objectUrl(signedUrl);
                mainHandler.post(() -> listener.onStartSync(objectUrl, file));
                put(signedUrl, file, listener);
                mainHandler.post(() -> listener.onComplete(objectUrl, file));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        });
    }

    /**
     * Runs one upload on the calling thread; results reach the listener on the main thread.
     */
    public static void upload(FileUploadManager manager, File file, boolean isPrivate, UploadListener listener) {
        try {
            String signedUrl = manager.requestSignedUrl(file, isPrivate);
            manager.put(signedUrl, file, listener);
            String objectUrl = objectUrl(signedUrl);
            manager.mainHandler.post(() -> listener.onComplete(objectUrl, file));
        } catch (Exception e) {
            manager.mainHandler.post(() -> listener.onError(e));
        }
    }

    private String requestSignedUrl(File file, boolean isPrivate) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("file does not exist: " + file);
        }
        GetS3PreSignedUrl req = new GetS3PreSignedUrl();
        req.bucketName = getBucketName(isPrivate);
        req.filePath = (isPrivate ? "private/prod/" : "prod/") + UUID.randomUUID() + "_" + file.getName().replaceAll("[^A-Za-z0-9._-]", "");
        req.permission = isPrivate ? 1 : 0;
        req.contentType = CONTENT_TYPE;
        req.expiration = EXPIRATION;
        CommonStringResult result = (NetworkClients.payApiService)
                .generatePreSignedUrlForUpload(req)
                .subscribeOn(Schedulers.io())
                .blockingSingle();
        if (result == null || !result.isSuccess() || TextUtils.isEmpty(result.data)) {
            throw new IOException(result == null ? "no pre-signed url" : result.getRespMsg());
        }
        return result.data;
    }

    private void put(String signedUrl, File file, UploadListener listener) throws IOException {
        put(client, signedUrl, file, listener);
    }

    private void put(OkHttpClient httpClient, String signedUrl, File file, UploadListener listener) throws IOException {
        final long total = file.length();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(CONTENT_TYPE);
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[8192];
                long written = 0;
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        written += read;
                        final long current = written;
                        mainHandler.post(() -> listener.onProgressChanged(current, total));
                    }
                }
            }
        };
        Request request = new Request.Builder().url(signedUrl).put(body).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
    }

    private static String objectUrl(String signedUrl) {
        int query = signedUrl.indexOf('?');
        return query < 0 ? signedUrl : signedUrl.substring(0, query);
    }
}

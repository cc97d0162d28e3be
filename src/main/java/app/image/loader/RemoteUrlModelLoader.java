/*
 * Turns a MerchantLogo or StringKey model into a GlideUrl and lets a delegate GlideUrl loader
 * fetch the bytes. buildLoadData first looks in the shared ModelCache for a URL already resolved
 * for the same model, width and height. On a miss it resolves a URL by type with a blocking
 * network call and caches it. Type 0 asks the main API for the merchant's logo URL, and other
 * types use the StringKey's string, exchanging private S3 URLs for a presigned one. An empty
 * result means no load data.
 */
package app.image.loader;

import android.text.TextUtils;

import app.api.MainApiHolder;
import app.bridge.NetworkClients;
import app.key.StringKey;
import logging.Logger2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.MerchantLogo;
import com.galviza.jalrevo.core.bean.req.GetS3PreSignedUrlForDownload;
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult;
import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.main.export.bean.rsp.MerchantLogoRsp;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RemoteUrlModelLoader implements ModelLoader {
    public final int type;
    public final ModelLoader delegate;
    public final ModelCache cache;

    public RemoteUrlModelLoader(ModelLoader delegate,
                                ModelCache cache, int type) {
        this.type = type;
        this.delegate = delegate;
        this.cache = cache;
    }

    /**
     * Accepts every model, so the caller must supply a MerchantLogo for type 0 and a StringKey for
     * any other type; otherwise the cast in buildLoadData throws ClassCastException.
     */
    @Override
    public final boolean handles(Object model) {
        return true;
    }

    /**
     * Width and height are part of the cache key, so the same model at 100 by 100 and at 200 by
     * 200 has its URL resolved twice.
     */
    @Override
    public final ModelLoader.LoadData buildLoadData(Object model,
                                   int width,
                                   int height,
                                   Options options) {
        ModelCache cache = this.cache;
        GlideUrl key = null;
        if (cache != null) {
            // A hit skips the network lookup entirely and reuses the GlideUrl stored earlier.
            Object cached = cache.get(model, width, height);
            key = (GlideUrl) cached;
        }

        if (key == null) {
            String url;
            switch (type) {
                case 0:
                    {
                        MerchantLogo merchantLogo = (MerchantLogo) model;
                        url = getMerchantLogoUrl(merchantLogo);
                        break;
                    }
                case 1:
                // Type 1 and any unknown type both take the StringKey path.
                default:
                    {
                        StringKey stringKey = (StringKey) model;
                        url = getUrl(stringKey);
                        break;
                    }
            }
            // getMerchantLogoUrl returns null on failure. Returning before the put leaves nothing
            // cached, so a later request for the same model tries the lookup again.
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            // Headers.DEFAULT attaches Glide's default request headers to the fetch.
            key = new GlideUrl(url, Headers.DEFAULT);
            if (cache != null) {
                cache.put(model, width, height, key);
            }
        }

        List<String> alternateUrls = Collections.emptyList();
        // The delegate does the actual fetch; its data carries the GlideUrl as source key, so disk
        // caching is keyed by the resolved URL.
        ModelLoader.LoadData data = delegate.buildLoadData(
                key, width, height, options);
        if (data == null || alternateUrls.isEmpty()) {
            return data;
        }

        List<Key> keys = new ArrayList<>(alternateUrls.size());
        for (String alternateUrl : alternateUrls) {
            keys.add(new GlideUrl(alternateUrl));
        }

        return new ModelLoader.LoadData(
                data.sourceKey, keys, data.fetcher);
    }

    /**
     * Private S3 URLs are exchanged for a presigned download URL valid for one hour. Other URLs, a
     * non-success reply, or any exception all return key.value unchanged.
     */
    private String getUrl(StringKey key) {
        try {
            final String s3Url = key.value;
            if (FileUploadManager.isPrivateS3ImageUrl(s3Url)) {
                GetS3PreSignedUrlForDownload getS3PreSignedUrlForDownload = new GetS3PreSignedUrlForDownload();
                getS3PreSignedUrlForDownload.bucketName = FileUploadManager.parseBucketName(s3Url);
                // One hour, in milliseconds
                getS3PreSignedUrlForDownload.expiration = 3600000L;
                // getPath keeps a leading slash, which substring(1) drops: a path /bucket/a/b.jpg
                // becomes bucket/a/b.jpg.
                getS3PreSignedUrlForDownload.filePath = new URL(s3Url).getPath().substring(1);
                // When the path also starts with the bucket name, removing "bucket/" turns
                // bucket/a/b.jpg into a/b.jpg, the path within the bucket.
                if (getS3PreSignedUrlForDownload.filePath.contains(getS3PreSignedUrlForDownload.bucketName)) {
                    getS3PreSignedUrlForDownload.filePath = getS3PreSignedUrlForDownload.filePath.replace(getS3PreSignedUrlForDownload.bucketName + "/", "");
                }
                // blockingSingle holds the calling thread until the reply arrives, while
                // subscribeOn(Schedulers.io()) runs the request itself on the IO pool.
                CommonStringResult report = (NetworkClients.INSTANCE.service).generatePreSignedUrlForDownload(getS3PreSignedUrlForDownload).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingSingle();
                if (report.isSuccess()) {
                    return report.data;
                }
            }
        } catch (Exception exp) {
            // Also catches the MalformedURLException that new URL can throw, and errors that
            // blockingSingle rethrows from the request.
            Logger2.e(LOG_TAG_IMAGE_V2, "getUrl: ", exp);
        }
        return key.value;
    }

    private static final String LOG_TAG_IMAGE_V2 = "ImageUrlV2Loader";

    private static final String LOG_TAG = "MerchantLogoUrlLoader";

    /**
     * Fetches the logo for merchantLogo.merchantNo and returns its businessLogoUrl. A non-success
     * reply or any exception gives null, which buildLoadData treats as no image and does not
     * cache.
     */
    private String getMerchantLogoUrl(MerchantLogo merchantLogo) {
        try {
            CommonBeanResult commonResult = (CommonBeanResult) (MainApiHolder.INSTANCE.service).getMerchantLogo(merchantLogo.merchantNo).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingSingle();
            if (commonResult.isSuccess()) {
                return ((MerchantLogoRsp) commonResult.data).businessLogoUrl;
            }
        } catch (Exception exp) {
            Logger2.e(LOG_TAG, "getUrl: ", exp);
        }
        return null;
    }
}

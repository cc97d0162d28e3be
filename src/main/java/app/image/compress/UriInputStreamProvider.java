/*
 * Supplies an image identified by a Uri, which is read through the ContentResolver of the
 * builder's context. openStream prefers a pooled stream already cached in the shared
 * MultiTypeHolder map under the uri string, and calls reset so it reads from the start again. If
 * none is cached, it asks the holder to open one.
 */
package app.image.compress;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class UriInputStreamProvider extends BaseInputStreamProvider {
    public final CompressBuilder builder;
    public final int index;
    public final Uri uri;

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String getPath() {
        Uri uri = this.uri;
        String uriString = uri.toString();
        return (TextUtils.isEmpty(uriString) || !uriString.startsWith("content://")) ? uri.getPath() : this.uri.toString();
    }

    @Override
    public final InputStream openStream() {
        CompressBuilder compressBuilder = this.builder;
        top.zibin.luban.io.MultiTypeHolder sharedInstance = top.zibin.luban.io.MultiTypeHolder.getStreamProvider();
        // Requires a non-null builder with a non-null context.
        ContentResolver contentResolver = compressBuilder.context.getContentResolver();
        Uri uri = this.uri;
        top.zibin.luban.io.PooledBufferedInputStream reusableStream;
        try {
            // Reuse a cached stream for this uri when there is one
            reusableStream = (top.zibin.luban.io.PooledBufferedInputStream) ((ConcurrentHashMap) sharedInstance.d).get(uri.toString());
            if (reusableStream != null) {
                reusableStream.reset();
            } else {
                reusableStream = sharedInstance.openUriStream(contentResolver, uri);
            }
        } catch (Exception e) {
            // If the lookup, reset or open fails, a plain stream from the ContentResolver is
            // returned instead. If that also fails, the holder open is tried once more outside any
            // try, so a second failure reaches the caller.
            try {
                return contentResolver.openInputStream(uri);
            } catch (Exception e2) {
                e2.printStackTrace();
                reusableStream = sharedInstance.openUriStream(contentResolver, uri);
            }
        }
        return reusableStream;
    }

    public UriInputStreamProvider(CompressBuilder compressBuilder, Uri uri, int index) {
        this.builder = compressBuilder;
        this.uri = uri;
        this.index = index;
    }
}

/*
 * Builds the model loaders for remote logo and image URLs, choosing each one from the type given
 * at construction. The constructor sizes a single ModelCache from type, and build gives that same
 * cache to every loader it creates. teardown does nothing but log, using a tag that depends on
 * type.
 */
package app.image.loader;

import android.util.Log;

import logging.Logger2;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * Chooses the loader by type. Types 0 and 1 wrap the GlideUrl-to-InputStream loader in a
 * RemoteUrlModelLoader; any other value gets Glide's HttpGlideUrlLoader. Both kinds of loader receive
 * this factory's cache.
 */
public final class LogoUrlLoaderFactory implements ModelLoaderFactory {
    /**
     * Fixed at construction; it picks the cache size, the loader class built and the teardown log
     * tag.
     */
    public final int type;
    /**
     * Shared by every loader this factory builds, so entries stay until the factory is gone.
     */
    public final ModelCache cache;

    /**
     * Only type 2 gets a cache sized 500; type 1 and every other value get a cache sized 0.
     */
    public LogoUrlLoaderFactory(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.cache = new ModelCache(0);
                return;
            case 2:
                this.cache = new ModelCache(500L);
                return;
            default:
                this.cache = new ModelCache(0);
                return;
        }
    }

    private void noOp() {}

    /**
     * Each call returns a new loader, but all loaders from one factory share cache, so a URL
     * resolved for a model, width and height is found again by the others.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (type) {
            case 0:
                // The delegate turns the resolved GlideUrl into an InputStream, and type tells
                // RemoteUrlModelLoader how to read the model.
                return new RemoteUrlModelLoader(
                        multiFactory.build(GlideUrl.class, InputStream.class),
                        cache,
                        type
                );
            case 1:
                return new RemoteUrlModelLoader(
                        multiFactory.build(GlideUrl.class, InputStream.class),
                        cache,
                        type
                );
            default:
                return new HttpGlideUrlLoader(cache);
        }
    }

    @Override
    public final void teardown() {
        // Type 1 falls through into the empty default after logging, and any other type logs
        // nothing.
        switch (type) {
            case 0:
                Logger2.log("MerchantLogoUrlLoader", Log.DEBUG, "teardown: ");
                return;
            case 1:
                Logger2.log("ImageUrlV2Loader", Log.DEBUG, "teardown: ");
            default:
        }
    }
}

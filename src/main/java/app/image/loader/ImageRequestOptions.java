/*
 * Subclass of Glide's RequestOptions that returns ImageRequestOptions from every chained setter,
 * so option chains keep this type. Most overrides call the superclass and cast the result
 * unchanged. Two of them alter their input: format always passes PREFER_RGB_565, and override(int)
 * turns one size into a square. ImageRequestManager.setRequestOptions converts each plain
 * RequestOptions it receives into this class through applyOptions. Every cast relies on the
 * superclass returning this object or one of the same runtime class.
 */
package app.image.loader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions {
    /**
     * Stores value under option; a second call with the same option replaces the first value.
     */
    @Override
    public final <Y> ImageRequestOptions set(Option<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public final ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public final ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    public final ImageRequestOptions skipMemoryCache(boolean flag) {
        return (ImageRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public final ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public final ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final ImageRequestOptions transform(Transformation<Bitmap>... transformations) {
        // Several transformations are applied as one MultiTransformation, in array order.
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    public final ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    /**
     * This overload is not an override and takes only RequestOptions; it runs the same merge as
     * apply, so values set in options replace values already here.
     * ImageRequestManager.setRequestOptions calls it on a new empty instance.
     */
    public final ImageRequestOptions applyOptions(RequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * Accepts any BaseRequestOptions, including a request builder's own options.
     */
    @Override
    public final ImageRequestOptions apply(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * After autoClone, a setter on these locked options works on a clone and returns it, so
     * callers must keep using the returned object rather than this one.
     */
    @Override
    public final ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    /**
     * The cast holds only if the copy keeps this runtime class.
     */
    @Override
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public final ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Scales the image down to fit within the target while keeping its aspect ratio, and never
     * scales it up.
     */
    @Override
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public final ImageRequestOptions downsample(DownsampleStrategy strategy) {
        // The strategy is stored as the DownsampleStrategy.OPTION value, like any other option.
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public final ImageRequestOptions error(int value) {
        return (ImageRequestOptions) super.error(value);
    }

    @Override
    public final ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    // Always decodes as RGB_565, whatever format is requested.
    @Override
    public final ImageRequestOptions format(DecodeFormat format) {
        // format(DecodeFormat.PREFER_ARGB_8888) also ends up here with PREFER_RGB_565. That format
        // uses 2 bytes per pixel instead of 4, so a 200 by 200 decode takes 80,000 bytes rather
        // than 160,000.
        return (ImageRequestOptions) super.format(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * Once locked, these options are meant to be changed only through autoClone's copies.
     */
    @Override
    public final ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public final ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public final ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public final ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final ImageRequestOptions override(int size) {
        // A single size means a square: override(200) asks for 200 by 200.
        return (ImageRequestOptions) super.override(size, size);
    }

    /**
     * Both sides are in pixels; override(300, 150) asks for a 300 by 150 image.
     */
    @Override
    public final ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final ImageRequestOptions placeholder(int value) {
        return (ImageRequestOptions) super.placeholder(value);
    }

    @Override
    public final ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    /**
     * Affects only the order in which pending requests start.
     */
    @Override
    public final ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }
}

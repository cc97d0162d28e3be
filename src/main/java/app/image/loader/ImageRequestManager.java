/*
 * Hands out ImageRequestBuilder instances in place of plain RequestBuilders and keeps this
 * manager's default options typed as ImageRequestOptions. as(Class) is where builders are
 * constructed; the other as methods and every load overload call the superclass and cast what
 * comes back. setRequestOptions converts any plain RequestOptions it is given before the
 * superclass stores it, so the defaults this manager holds are always an ImageRequestOptions.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public final class ImageRequestManager extends RequestManager {

    /**
     * lifecycle ties this manager's requests to the host's start, stop and destroy events, and
     * treeNode links it to its child managers; both pass to the superclass unchanged.
     */
    public ImageRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder is created here from the superclass fields glide and context. The casts in
        // asBitmap(), asGif() and asFile() hold only because the superclass builds its builders
        // through this method.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * Because asDrawable builds through as(Class) itself, every load overload below, which starts
     * from a Drawable request, also gets an ImageRequestBuilder.
     */
    @Override
    public final ImageRequestBuilder<Drawable> asDrawable() {
        // Builds a Drawable request directly through as(Class), rather than through the superclass.
        return as(Drawable.class);
    }

    @Override
    public final ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public final ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    /**
     * Each load overload starts a Drawable request and sets the model on it, so the result is
     * typed ImageRequestBuilder<Drawable> whatever the model's class.
     */
    @Override
    public final ImageRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(String url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * The superclass calls this with the default options for requests from this manager.
     */
    @Override
    protected final void setRequestOptions(RequestOptions toSet) {
        // An ImageRequestOptions is stored as it is, with no copy made.
        if (toSet instanceof ImageRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Any other RequestOptions is merged into a fresh ImageRequestOptions, and that new
            // object is what gets stored, not toSet.
            super.setRequestOptions(new ImageRequestOptions().applyOptions(toSet));
        }
    }
}

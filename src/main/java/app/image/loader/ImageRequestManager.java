package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out ImageRequestBuilder instances, so every request started here
 * carries that builder's overrides.
 */
public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder a(Class resourceClass) {
        // Every builder is created here from the superclass fields b and c. The casts in b(), d()
        // and g() hold only if the superclass builds its builders through this method.
        return new ImageRequestBuilder(b, this, resourceClass, c);
    }

    @Override
    public final RequestBuilder b() {
        return (ImageRequestBuilder) super.b();
    }

    @Override
    public final RequestBuilder c() {
        // Builds a Drawable request directly through a(Class), rather than through the superclass.
        return (ImageRequestBuilder) a(Drawable.class);
    }

    @Override
    public final RequestBuilder d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override
    public final RequestBuilder g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public final RequestBuilder h_3(Bitmap bitmap) {
        return (ImageRequestBuilder) super.h_3(bitmap);
    }

    @Override
    public final RequestBuilder i_3(Drawable drawable) {
        return (ImageRequestBuilder) super.i_3(drawable);
    }

    @Override
    public final RequestBuilder j_3(Uri uri) {
        return (ImageRequestBuilder) super.j_3(uri);
    }

    @Override
    public final RequestBuilder k_3(File file) {
        return (ImageRequestBuilder) super.k_3(file);
    }

    @Override
    public final RequestBuilder l_3(Integer resourceId) {
        return (ImageRequestBuilder) super.l_3(resourceId);
    }

    @Override
    public final Object load(Bitmap bitmap) {
        return (ImageRequestBuilder) super.h_3(bitmap);
    }

    @Override
    public final RequestBuilder m_4(Object model) {
        return (ImageRequestBuilder) super.m_4(model);
    }

    @Override
    public final RequestBuilder n_3(String url) {
        return (ImageRequestBuilder) super.n_3(url);
    }

    @Override
    public final RequestBuilder o_3(URL url) {
        return (ImageRequestBuilder) super.o_3(url);
    }

    @Override
    public final RequestBuilder p_3(byte[] model) {
        return (ImageRequestBuilder) super.p_3(model);
    }

    @Override
    public final void s(E1.d_2 toSet) {
        // Stored options are always an ImageRequestOptions. Any other options object is merged
        // into a fresh ImageRequestOptions first, so that class's overrides, such as the fixed
        // RGB_565 decode, apply to every request from this manager.
        if (toSet instanceof ImageRequestOptions) {
            super.s(toSet);
        } else {
            super.s(new ImageRequestOptions().applyOptions(toSet));
        }
    }

    @Override
    public final Object load(Drawable drawable) {
        return (ImageRequestBuilder) super.i_3(drawable);
    }

    @Override
    public final Object load(String url) {
        return (ImageRequestBuilder) super.n_3(url);
    }

    @Override
    public final Object load(Uri uri) {
        return (ImageRequestBuilder) super.j_3(uri);
    }

    @Override
    public final Object load(File file) {
        return (ImageRequestBuilder) super.k_3(file);
    }

    @Override
    public final Object load(Integer resourceId) {
        return (ImageRequestBuilder) super.l_3(resourceId);
    }

    @Override
    public final Object load(URL url) {
        return (ImageRequestBuilder) super.o_3(url);
    }

    @Override
    public final Object load(byte[] model) {
        return (ImageRequestBuilder) super.p_3(model);
    }

    @Override
    public final Object load(Object model) {
        return (ImageRequestBuilder) super.m_4(model);
    }
}

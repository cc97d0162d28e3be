package app.image.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Request builder that keeps its own type through chained calls. Every override casts back to
 * ImageRequestBuilder, so the superclass methods must return an instance of this class, or the
 * cast throws ClassCastException.
 */
public final class ImageRequestBuilder extends RequestBuilder {
    public ImageRequestBuilder(Glide glide,
                               RequestManager requestManager,
                               Class transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final E1.a_2 B(Option option, Object value) {
        return (ImageRequestBuilder) super.B(option, value);
    }

    @Override
    public final E1.a_2 C(Key key) {
        return (ImageRequestBuilder) super.C(key);
    }

    @Override
    public final E1.a_2 D() {
        return (ImageRequestBuilder) super.D();
    }

    @Override
    public final E1.a_2 E(boolean flag) {
        return (ImageRequestBuilder) super.E(flag);
    }

    @Override
    public final E1.a_2 F(Resources.Theme theme) {
        return (ImageRequestBuilder) super.F(theme);
    }

    @Override
    public final E1.a_2 G(Transformation transformation) {
        return (ImageRequestBuilder) H(transformation, true);
    }

    @Override
    public final E1.a_2 K(Transformation[] transformations) {
        // Unlike ImageRequestOptions.L, the array goes to super.K as is, without being wrapped
        // here.
        return (ImageRequestBuilder) super.K(transformations);
    }

    @Override
    public final E1.a_2 M() {
        return (ImageRequestBuilder) super.M();
    }

    @Override
    public final RequestBuilder N(RequestListener requestListener) {
        return (ImageRequestBuilder) super.N(requestListener);
    }

    @Override
    public final RequestBuilder O_3(E1.a_2 options) {
        return (ImageRequestBuilder) super.O_3(options);
    }

    @Override
    public final RequestBuilder R_3() {
        return (ImageRequestBuilder) super.R_3();
    }

    @Override
    public final RequestBuilder U(RequestListener requestListener) {
        return (ImageRequestBuilder) super.U(requestListener);
    }

    @Override
    public final RequestBuilder V_3(Bitmap bitmap) {
        return (ImageRequestBuilder) super.V_3(bitmap);
    }

    @Override
    public final RequestBuilder W_2(Drawable drawable) {
        return (ImageRequestBuilder) super.W_2(drawable);
    }

    @Override
    public final RequestBuilder X_3(Uri uri) {
        return (ImageRequestBuilder) super.X_3(uri);
    }

    @Override
    public final RequestBuilder Y_3(File file) {
        // File, String, URL and plain Object models all go through e0. Bitmap, Drawable, Uri,
        // Integer and byte[] use their typed superclass methods. The load overloads below follow
        // the same split, so change both together.
        return (ImageRequestBuilder) e0(file);
    }

    @Override
    public final RequestBuilder Z_4(Integer resourceId) {
        return (ImageRequestBuilder) super.Z_4(resourceId);
    }

    @Override
    public final E1.a_2 a(E1.a_2 options) {
        // a(options) is routed to O_3, not super.a, so both entry points apply options the same
        // way.
        return (ImageRequestBuilder) super.O_3(options);
    }

    @Override
    public final RequestBuilder a0_2(Object model) {
        // a0_2 and load(Object) both end in e0 with the model unchanged.
        return (ImageRequestBuilder) e0(model);
    }

    @Override
    public final RequestBuilder b0_2(String uriString) {
        return (ImageRequestBuilder) e0(uriString);
    }

    @Override
    public final E1.a_2 c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public final RequestBuilder c0_3(URL url) {
        return (ImageRequestBuilder) e0(url);
    }

    @Override
    public final Object clone() {
        // clone() and e_3() both go to R_3, so there is one copy path for this builder.
        return (ImageRequestBuilder) super.R_3();
    }

    @Override
    public final RequestBuilder d0_3(byte[] model) {
        return (ImageRequestBuilder) super.d0_3(model);
    }

    @Override
    public final E1.a_2 e_3() {
        return (ImageRequestBuilder) super.R_3();
    }

    @Override
    public final E1.a_2 f(Class resourceClass) {
        return (ImageRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final E1.a_2 g(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public final RequestBuilder g0(A1.e_2 options) {
        return (ImageRequestBuilder) super.g0(options);
    }

    @Override
    public final E1.a_2 i(DownsampleStrategy strategy) {
        // Same as ImageRequestOptions.i: the strategy is stored under DownsampleStrategy.OPTION
        // through B.
        return (ImageRequestBuilder) B(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final E1.a_2 j(int value) {
        return (ImageRequestBuilder) super.j(value);
    }

    @Override
    public final E1.a_2 k(Drawable drawable) {
        return (ImageRequestBuilder) super.k(drawable);
    }

    @Override
    public final Object load(Object model) {
        return (ImageRequestBuilder) e0(model);
    }

    @Override
    public final E1.a_2 o() {
        // Sets the flag and returns this without calling the superclass, as in
        // ImageRequestOptions.o.
        w = true;
        return this;
    }

    @Override
    public final E1.a_2 p(boolean flag) {
        return (ImageRequestBuilder) super.p(flag);
    }

    @Override
    public final E1.a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final E1.a_2 r() {
        return (ImageRequestBuilder) super.r();
    }

    @Override
    public final E1.a_2 s() {
        return (ImageRequestBuilder) super.s();
    }

    @Override
    public final E1.a_2 v(int width, int height) {
        return (ImageRequestBuilder) super.v(width, height);
    }

    @Override
    public final E1.a_2 w(int value) {
        return (ImageRequestBuilder) super.w(value);
    }

    @Override
    public final E1.a_2 x(Drawable drawable) {
        return (ImageRequestBuilder) super.x(drawable);
    }

    @Override
    public final E1.a_2 y(Priority priority) {
        return (ImageRequestBuilder) super.y(priority);
    }

    /**
     * The load overloads are declared to return Object, but each result has been cast to
     * ImageRequestBuilder, so callers can cast it back.
     */
    @Override
    public final Object load(Bitmap bitmap) {
        return (ImageRequestBuilder) super.V_3(bitmap);
    }

    @Override
    public final Object load(Drawable drawable) {
        return (ImageRequestBuilder) super.W_2(drawable);
    }

    @Override
    public final Object load(Uri uri) {
        return (ImageRequestBuilder) super.X_3(uri);
    }

    @Override
    public final Object load(Integer resourceId) {
        return (ImageRequestBuilder) super.Z_4(resourceId);
    }

    @Override
    public final Object load(byte[] model) {
        return (ImageRequestBuilder) super.d0_3(model);
    }

    @Override
    public final Object load(String uriString) {
        return (ImageRequestBuilder) e0(uriString);
    }

    @Override
    public final Object load(File file) {
        return (ImageRequestBuilder) e0(file);
    }

    @Override
    public final Object load(URL url) {
        return (ImageRequestBuilder) e0(url);
    }
}

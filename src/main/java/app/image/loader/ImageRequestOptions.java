package app.image.loader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Options subclass that keeps its own type through chained calls. Each override casts the
 * superclass result back to ImageRequestOptions, so those superclass methods must hand back an
 * instance of this class or the cast throws ClassCastException.
 */
public final class ImageRequestOptions extends E1.d_2 {
    @Override
    public final E1.a_2 B(Option option, Object value) {
        return (ImageRequestOptions) super.B(option, value);
    }

    @Override
    public final E1.a_2 C(Key key) {
        return (ImageRequestOptions) super.C(key);
    }

    @Override
    public final E1.a_2 D() {
        return (ImageRequestOptions) super.D();
    }

    @Override
    public final E1.a_2 E(boolean flag) {
        return (ImageRequestOptions) super.E(flag);
    }

    @Override
    public final E1.a_2 F(Resources.Theme theme) {
        return (ImageRequestOptions) super.F(theme);
    }

    @Override
    public final E1.a_2 G(Transformation transformation) {
        // Goes through H with true rather than super.G. L does the same, so single and multiple
        // transformations end up on one path.
        return (ImageRequestOptions) H(transformation, true);
    }

    @Override
    public final E1.a_2 L(Transformation[] transformations) {
        // The array is wrapped in one MultiTransformation and applied as a single transformation,
        // in array order.
        return (ImageRequestOptions) H(new MultiTransformation(transformations), true);
    }

    @Override
    public final E1.a_2 M() {
        return (ImageRequestOptions) super.M();
    }

    public final ImageRequestOptions applyOptions(E1.d_2 options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public final E1.a_2 a(E1.a_2 options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public final E1.a_2 b() {
        return (ImageRequestOptions) super.b();
    }

    /**
     * clone() and e_3() both end in super.e_3(), so the two give the same kind of copy.
     */
    @Override
    public final Object clone() {
        return (ImageRequestOptions) super.e_3();
    }

    @Override
    public final E1.a_2 d() {
        return (ImageRequestOptions) super.d();
    }

    @Override
    public final E1.a_2 e_3() {
        return (ImageRequestOptions) super.e_3();
    }

    @Override
    public final E1.a_2 f(Class resourceClass) {
        return (ImageRequestOptions) super.f(resourceClass);
    }

    @Override
    public final E1.a_2 g(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public final E1.a_2 h() {
        return (ImageRequestOptions) super.h();
    }

    @Override
    public final E1.a_2 i(DownsampleStrategy strategy) {
        // The strategy is stored as the DownsampleStrategy.OPTION value through B, the same path
        // as any other option set with B.
        return (ImageRequestOptions) B(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final E1.a_2 j(int value) {
        return (ImageRequestOptions) super.j(value);
    }

    @Override
    public final E1.a_2 k(Drawable drawable) {
        return (ImageRequestOptions) super.k(drawable);
    }

    // Always decodes as RGB_565, whatever format is requested.
    @Override
    public final E1.a_2 l(DecodeFormat format) {
        return (ImageRequestOptions) super.l(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public final E1.a_2 o() {
        // Sets the flag and returns this directly. Unlike the other overrides it never calls the
        // superclass, so nothing there runs for this call.
        w = true;
        return this;
    }

    @Override
    public final E1.a_2 p(boolean flag) {
        return (ImageRequestOptions) super.p(flag);
    }

    @Override
    public final E1.a_2 q() {
        return (ImageRequestOptions) super.q();
    }

    @Override
    public final E1.a_2 r() {
        return (ImageRequestOptions) super.r();
    }

    @Override
    public final E1.a_2 s() {
        return (ImageRequestOptions) super.s();
    }

    @Override
    public final E1.a_2 u(int size) {
        // A single size means a square: u(200) asks for 200 by 200.
        return (ImageRequestOptions) v(size, size);
    }

    @Override
    public final E1.a_2 v(int width, int height) {
        return (ImageRequestOptions) super.v(width, height);
    }

    @Override
    public final E1.a_2 w(int value) {
        return (ImageRequestOptions) super.w(value);
    }

    @Override
    public final E1.a_2 x(Drawable drawable) {
        return (ImageRequestOptions) super.x(drawable);
    }

    @Override
    public final E1.a_2 y(Priority priority) {
        return (ImageRequestOptions) super.y(priority);
    }
}

/*
 * Turns a Uri or a URL string into an ImageRequest stored in the inherited field b, set to
 * auto-rotate at render time, and returns itself so setter calls can be chained.
 */
package app.drawee;

import D2.f_2;

import android.content.Context;
import android.net.Uri;

import c3.k_2;

import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class UriControllerBuilder extends f_2 {

    public final k_2 imagePipeline;
    public final ControllerConfig config;

    public UriControllerBuilder(Context context, ControllerConfig cfg,
                                k_2 imgPipeline) {
        b();
        this.imagePipeline = imgPipeline;
        this.config = cfg;
    }

    /**
     * A null Uri clears b; any other Uri replaces the previous request completely.
     */
    public final void setUriInternal(final Uri uri) {
        if (uri == null) {
            b = null;
        } else {
            ImageRequestBuilder r = ImageRequestBuilder.newBuilderWithSource(uri);
            r.e = RotationOptions.c.autoRotateAtRenderTime();
            this.b = r.build();
        }
    }


    @Override
    public SimpleDraweeControllerBuilder setUri(Uri uri) {
        setUriInternal(uri);
        return this;
    }

    @Override
    public SimpleDraweeControllerBuilder setUri(String url) {
        // Null or empty strings skip Uri.parse and set b directly from ImageRequest.fromUri.
        if(url == null || url.isEmpty()) this.b = ImageRequest.fromUri(url);
        else {
            // A non-empty string takes the same path as setUri(Uri), so its request also
            // auto-rotates at render time.
            Uri uri = Uri.parse(url);
            setUriInternal(uri);
        }
        return this;
    }

}

package app.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options. Chained calls return this same instance, so callers may cast
 * their results back to ImageRequestOptions.
 */
public class ImageRequestOptions extends RequestOptions {

    @NonNull
    public static ImageRequestOptions placeholderOf(int resourceId) {
        return (ImageRequestOptions) new ImageRequestOptions().placeholder(resourceId);
    }

    @NonNull
    public static ImageRequestOptions withPlaceholder(int resourceId) {
        return placeholderOf(resourceId);
    }

    @NonNull
    public static ImageRequestOptions fromResource(int resourceId) {
        return placeholderOf(resourceId);
    }

    @NonNull
    public static ImageRequestOptions ofIconRes(int resourceId) {
        return placeholderOf(resourceId);
    }

    @NonNull
    public static ImageRequestOptions iconOptions(int resourceId) {
        return placeholderOf(resourceId);
    }

    @NonNull
    public ImageRequestOptions overrideSize(int width, int height) {
        return (ImageRequestOptions) override(width, height);
    }

    /** Applies the bitmap transformation; a required one fails the load when it cannot apply. */
    @NonNull
    public ImageRequestOptions apply(@NonNull Transformation<Bitmap> transformation, boolean required) {
        return (ImageRequestOptions) (required ? transform(transformation) : optionalTransform(transformation));
    }
}

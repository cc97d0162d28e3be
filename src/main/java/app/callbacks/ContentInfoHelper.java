/*
 * Static helpers that each make exactly one call on an Android DecimalFormat or
 * ContentInfo.Builder, letting callers reach these platform APIs through a single class. The class
 * is abstract and has only static members, so it is used without instances. None of the setters
 * return the builder, so callers keep their own reference and call build on it.
 */
package app.callbacks;

import android.content.ClipData;
import android.icu.text.DecimalFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class ContentInfoHelper {

    public static void disableSignAlwaysShown(DecimalFormat decimalFormat) {
        decimalFormat.setSignAlwaysShown(false);
    }

    public static void enableSignAlwaysShown(DecimalFormat decimalFormat) {
        decimalFormat.setSignAlwaysShown(true);
    }

    /**
     * The int is passed through unchanged as the ContentInfo source value that the
     * ContentInfo.Builder constructor takes.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    public static void setBuilderClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setBuilderFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setBuilderSource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }
}

/*
 * Static helpers, each wrapping one platform call. They create slice builders, add hints, icons,
 * text and actions to a builder, build the inline-suggestion UI slice spec, and set memory and
 * allocator options on an ImageDecoder. Where the platform method takes a sub-type argument, each
 * helper passes null for it.
 */
package app.compat2;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.List;

public abstract class SliceCompatHelper {

    public static void noOp() {
        // No-op
    }

    public static Slice.Builder createBuilder(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }

    public static Slice.Builder copyBuilder(Slice.Builder b) {
        // The platform constructor that takes a builder starts a sub-slice under the given
        // builder's slice; it does not make a copy.
        return new Slice.Builder(b);
    }

    public static void addHints(Slice.Builder builder, List<String> hints) {
        builder.addHints(hints);
    }

    public static void useLowMemoryPolicy(ImageDecoder iv) {
        iv.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void useSoftwareAllocator(ImageDecoder iv) {
        iv.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useHardwareAllocator(ImageDecoder iv) {
        iv.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void addIcon(
            Slice.Builder builder,
            Icon icon,
            List<String> hints) {
        builder.addIcon(icon, null, hints);
    }

    public static SliceSpec autofillInlineUiSpec() {
        // The spec name and revision 1 tell consumers which inline UI format the slice follows.
        return new SliceSpec("androidx.autofill.inline.ui.version:v1", 1);
    }

    public static void addText(Slice.Builder builder, CharSequence text,
            List<String> hints) {
        builder.addText(text, null, hints);
    }

    public static void addAction(Slice.Builder builder, PendingIntent action,
            Slice s) {
        builder.addAction(action, s, null);
    }
}

package app.cache.items;

import android.content.res.Resources;

import com.mikepenz.iconics.IconicsExtractor;
import com.mikepenz.iconics.IconicsSize;

/**
 * Subclasses supply icon size and padding, each computed from the given Resources.
 */
public abstract class IconicsSizeProvider implements IconicsExtractor {

    public static final IconicsSize.Companion Companion = IconicsSize.Companion;

    // Creates a 24dp and a 1dp size; the results are not kept.
    static {
        Companion.dp(24.0f);
        Companion.dp(1.0f);
    }

    public abstract int getIconSize(Resources resources);
    public abstract float getIconPadding(Resources resources);
}

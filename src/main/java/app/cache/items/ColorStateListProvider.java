package app.cache.items;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public abstract class ColorStateListProvider {

    public static final ColorProvider Companion = new ColorProvider(null);
    /**
     * Subclasses resolve colors against the given resources and theme.
     */
    public abstract ColorStateList resolveColorStateList(Resources resources, Resources.Theme theme);
}

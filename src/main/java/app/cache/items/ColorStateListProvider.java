/*
 * Base for objects that resolve a ColorStateList from Resources and a Theme; Companion exposes
 * IconicsColor.Companion through this type.
 */
package app.cache.items;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.mikepenz.iconics.IconicsColor;

public abstract class ColorStateListProvider {

    public static final IconicsColor.Companion Companion = IconicsColor.Companion;
    public abstract ColorStateList resolveColorStateList(Resources resources, Resources.Theme theme);
}

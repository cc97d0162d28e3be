/*
 * Holds three raw lists passed in at construction and hands back the same references from its
 * getters, so any change made to a list through one holder is visible through every other.
 */
package cn.zenbedex.android.cache.state;

import androidx.annotation.NonNull;

import java.util.List;

public final class ScanResult2 {

    private final List primaryItems;
    private final List secondaryItems;
    private final List extraItems;

    /**
     * The lists are stored as given, without copying. The annotations do not check for null at run
     * time.
     */
    public ScanResult2(@NonNull List primaryItems, @NonNull List secondaryItems, @NonNull List extraItems) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.extraItems = extraItems;
    }

    public final List getPrimaryItems() {
        return primaryItems;
    }

    public final List getSecondaryItems() {
        return secondaryItems;
    }

    public final List getExtraItems() {
        return extraItems;
    }
}

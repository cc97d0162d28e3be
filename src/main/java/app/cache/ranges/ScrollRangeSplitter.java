/*
 * Builds the run of characters to pass through when moving from one character to another in an
 * ordered character collection, paired with a ScrollDirection. splitRange finds both characters'
 * positions, cuts the inclusive span between them with sublist, and reverses that span when moving
 * backwards.
 */
package app.cache.ranges;

import java.util.ArrayList;

import com.facebook.imagepipeline.nativecode.AppToolkit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * @description: get Pair of the values between two specific position according to provided collection.
 * @see #splitRange -> please check for more details
 */
public final class ScrollRangeSplitter extends AppToolkit {
    /**
     * Selects behaviour in splitRange: 0 builds a range, any other value returns only the target.
     */
    public final int type;

    public ScrollRangeSplitter(int i) {
        super();
        this.type = i;
    }

    /**
     * Keeps the elements whose zero-based position lies in [i, i2], with both ends included, so i
     * > i2 gives an empty list. If the counter turns negative after int overflow, the Kotlin index
     * overflow error is raised.
     */
    public static ArrayList sublist(Iterable obj, int i, int i2) {
        ArrayList arrayList = new ArrayList();
        int nextIndex = 0;
        for (Object obj2 : obj) {
            int i3 = nextIndex + 1;
            if (nextIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (i <= nextIndex && nextIndex <= i2) {
                arrayList.add(obj2);
            }
            nextIndex = i3;
        }
        return arrayList;
    }

    @Override
    public final Pair splitRange(char c2, char c3, Iterable iterable) {
        ScrollDirection direction;
        int targetIndex;
        switch (this.type) {
            // Equal characters give a one-element list even when iterable is null; with no
            // collection, the result is simply [c2, c3] scrolling down.
            case 0:
                direction = ScrollDirection.SCROLL_DOWN;
                if (c2 == c3) {
                    return new Pair(CollectionsKt.listOf(Character.valueOf(c3)), direction);
                }
                if (iterable == null) {
                    return new Pair(CollectionsKt.listOf(Character.valueOf(c2), Character.valueOf(c3)), direction);
                }
                int sourceIndex = CollectionsKt.indexOf(iterable, Character.valueOf(c2));
                targetIndex = CollectionsKt.indexOf(iterable, Character.valueOf(c3));
                // With iterable 'a'..'f', c2='e' and c3='b' give indices 4 and 1, so sublist(1, 4)
                // = [b,c,d,e] is reversed to [e,d,c,b] with SCROLL_UP. A character missing from
                // the collection has index -1.
                if (sourceIndex >= targetIndex) {
                    java.util.List reversed = CollectionsKt.asReversed(sublist(iterable, targetIndex, sourceIndex));
                    ScrollDirection up = ScrollDirection.SCROLL_UP;
                    return new Pair(reversed, up);
                } else {
                    return new Pair(sublist(iterable, sourceIndex, targetIndex), direction);
                }
            default:
                direction = ScrollDirection.SCROLL_DOWN;
                return new Pair(CollectionsKt.listOf(Character.valueOf(c3)), direction);
        }
    }
}

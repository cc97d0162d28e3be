/*
 * Maps each ReadableType ordinal to a switch case number from 1 to 6, in the order Map, Array,
 * String, Number, Boolean, Null. The array is sized from values(), so every ordinal has a slot.
 * Each assignment catches NoSuchFieldError, so a constant missing at runtime leaves its slot 0,
 * which matches no case.
 */
package fendenex;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] iArr = new int[ReadableType.values().length];
        try {
            iArr[ReadableType.Map.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReadableType.Array.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReadableType.String.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReadableType.Number.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReadableType.Boolean.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReadableType.Null.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$react$bridge$ReadableType = iArr;
    }
}

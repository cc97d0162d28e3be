/*
 * Maps string codes to a TypeTransformBean triple through one static table and answers three kinds
 * of lookup against it. The table is filled once in the static initializer. Each lookup method
 * prepends a key prefix to its argument, reads the table and takes one field of the bean it finds.
 * Null or empty arguments, and keys with no entry, fall back to values of the triple ("15", "0",
 * 1): the integer 1 or the string "15". No method writes to the table after class initialization.
 */
package app.sorting;

import android.text.TextUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds only static members and, being abstract, cannot itself be instantiated; all access goes
 * through the static lookup methods.
 */
public abstract class TypeTransformLookup {
    // Keyed by "transType_", "categoryId_" and "businessType_" prefixes, each pointing to the same mapping.
    public static final Object typeTransforms;

    static {
        // Every triple is entered three times, once per prefix, each time as a new but equal bean,
        // so a lookup through any prefix yields an equal triple. A key is the prefix joined to
        // that field's string form; for example, businessType 12 gives "businessType_12". Because
        // the prefixes differ, a string used by two fields lands under two distinct keys that
        // point to different triples. For example, "15" is the transType of ("15", "0", 1) and the
        // categoryId of ("i2", "15", 15). Kotlin's mapOf builds a read-only map, and the field is
        // typed Object, so readers cast it back to Map.
        typeTransforms = MapsKt.mapOf(
            new Pair[]{
                new Pair("transType_15", new TypeTransformBean("15", "0", 1)),
                new Pair("categoryId_0", new TypeTransformBean("15", "0", 1)),
                new Pair("businessType_1", new TypeTransformBean("15", "0", 1)),
                new Pair("transType_16", new TypeTransformBean("16", "1", 2)),
                new Pair("categoryId_1", new TypeTransformBean("16", "1", 2)),
                new Pair("businessType_2", new TypeTransformBean("16", "1", 2)),
                new Pair("transType_17", new TypeTransformBean("17", "2", 3)),
                new Pair("categoryId_2", new TypeTransformBean("17", "2", 3)),
                new Pair("businessType_3", new TypeTransformBean("17", "2", 3)),
                new Pair("transType_29", new TypeTransformBean("29", "5", 4)),
                new Pair("categoryId_5", new TypeTransformBean("29", "5", 4)),
                new Pair("businessType_4", new TypeTransformBean("29", "5", 4)),
                new Pair("transType_44", new TypeTransformBean("44", "7", 6)),
                new Pair("categoryId_7", new TypeTransformBean("44", "7", 6)),
                new Pair("businessType_6", new TypeTransformBean("44", "7", 6)),
                new Pair("transType_96", new TypeTransformBean("96", "8", 7)),
                new Pair("categoryId_8", new TypeTransformBean("96", "8", 7)),
                new Pair("businessType_7", new TypeTransformBean("96", "8", 7)),
                new Pair("transType_34", new TypeTransformBean("34", "6", 5)),
                new Pair("categoryId_6", new TypeTransformBean("34", "6", 5)),
                new Pair("businessType_5", new TypeTransformBean("34", "6", 5)),
                new Pair("transType_b2", new TypeTransformBean("b2", "9", 8)),
                new Pair("categoryId_9", new TypeTransformBean("b2", "9", 8)),
                new Pair("businessType_8", new TypeTransformBean("b2", "9", 8)),
                new Pair("transType_g9", new TypeTransformBean("g9", "12", 12)),
                new Pair("categoryId_12", new TypeTransformBean("g9", "12", 12)),
                new Pair("businessType_12", new TypeTransformBean("g9", "12", 12)),
                new Pair("transType_h0", new TypeTransformBean("h0", "13", 13)),
                new Pair("categoryId_13", new TypeTransformBean("h0", "13", 13)),
                new Pair("businessType_13", new TypeTransformBean("h0", "13", 13)),
                new Pair("transType_h1", new TypeTransformBean("h1", "14", 14)),
                new Pair("categoryId_14", new TypeTransformBean("h1", "14", 14)),
                new Pair("businessType_14", new TypeTransformBean("h1", "14", 14)),
                new Pair("transType_i2", new TypeTransformBean("i2", "15", 15)),
                new Pair("categoryId_15", new TypeTransformBean("i2", "15", 15)),
                new Pair("businessType_15", new TypeTransformBean("i2", "15", 15)),
                new Pair("transType_i3", new TypeTransformBean("i3", "16", 16)),
                new Pair("categoryId_16", new TypeTransformBean("i3", "16", 16)),
                new Pair("businessType_16", new TypeTransformBean("i3", "16", 16)),
                new Pair("transType_i4", new TypeTransformBean("i4", "17", 17)),
                new Pair("categoryId_17", new TypeTransformBean("i4", "17", 17)),
                new Pair("businessType_17", new TypeTransformBean("i4", "17", 17)),
                new Pair("transType_i5", new TypeTransformBean("i5", "18", 18)),
                new Pair("categoryId_18", new TypeTransformBean("i5", "18", 18)),
                new Pair("businessType_18", new TypeTransformBean("i5", "18", 18)),
                new Pair("transType_i6", new TypeTransformBean("i6", "19", 19)),
                new Pair("categoryId_19", new TypeTransformBean("i6", "19", 19)),
                new Pair("businessType_19", new TypeTransformBean("i6", "19", 19)),
                new Pair("transType_i7", new TypeTransformBean("i7", "20", 20)),
                new Pair("categoryId_20", new TypeTransformBean("i7", "20", 20)),
                new Pair("businessType_20", new TypeTransformBean("i7", "20", 20)),
                new Pair("transType_i8", new TypeTransformBean("i8", "21", 21)),
                new Pair("categoryId_21", new TypeTransformBean("i8", "21", 21)),
                new Pair("businessType_21", new TypeTransformBean("i8", "21", 21)),
                new Pair("transType_p5", new TypeTransformBean("p5", "26", 26)),
                new Pair("categoryId_26", new TypeTransformBean("p5", "26", 26)),
                new Pair("businessType_26", new TypeTransformBean("p5", "26", 26)),
                new Pair("transType_p6", new TypeTransformBean("p6", "27", 27)),
                new Pair("categoryId_27", new TypeTransformBean("p6", "27", 27)),
                new Pair("businessType_27", new TypeTransformBean("p6", "27", 27)),
                new Pair("transType_p7", new TypeTransformBean("p7", "28", 28)),
                new Pair("categoryId_28", new TypeTransformBean("p7", "28", 28)),
                new Pair("businessType_28", new TypeTransformBean("p7", "28", 28)),
                new Pair("transType_p8", new TypeTransformBean("p8", "29", 29)),
                new Pair("categoryId_29", new TypeTransformBean("p8", "29", 29)),
                new Pair("businessType_29", new TypeTransformBean("p8", "29", 29)),
                new Pair("transType_p9", new TypeTransformBean("p9", "30", 30)),
                new Pair("categoryId_30", new TypeTransformBean("p9", "30", 30)),
                new Pair("businessType_30", new TypeTransformBean("p9", "30", 30)),
                new Pair("transType_q0", new TypeTransformBean("q0", "31", 31)),
                new Pair("categoryId_31", new TypeTransformBean("q0", "31", 31)),
                new Pair("businessType_31", new TypeTransformBean("q0", "31", 31)),
                new Pair("transType_k2", new TypeTransformBean("k2", "22", 22)),
                new Pair("categoryId_22", new TypeTransformBean("k2", "22", 22)),
                new Pair("businessType_22", new TypeTransformBean("k2", "22", 22)),
                new Pair("transType_n8", new TypeTransformBean("n8", "23", 23)),
                new Pair("categoryId_23", new TypeTransformBean("n8", "23", 23)),
                new Pair("businessType_23", new TypeTransformBean("n8", "23", 23)),
                new Pair("transType_p2", new TypeTransformBean("p2", "24", 24)),
                new Pair("categoryId_24", new TypeTransformBean("p2", "24", 24)),
                new Pair("businessType_24", new TypeTransformBean("p2", "24", 24)),
                new Pair("transType_v5", new TypeTransformBean("v5", "35", 35)),
                new Pair("categoryId_35", new TypeTransformBean("v5", "35", 35)),
                new Pair("businessType_35", new TypeTransformBean("v5", "35", 35)),
                new Pair("transType_v7", new TypeTransformBean("v7", "38", 38)),
                new Pair("categoryId_38", new TypeTransformBean("v7", "38", 38)),
                new Pair("businessType_38", new TypeTransformBean("v7", "38", 38)),
                new Pair("transType_w2", new TypeTransformBean("w2", "36", 36)),
                new Pair("categoryId_36", new TypeTransformBean("w2", "36", 36)),
                new Pair("businessType_36", new TypeTransformBean("w2", "36", 36)),
                new Pair("transType_w3", new TypeTransformBean("w3", "37", 37)),
                new Pair("categoryId_37", new TypeTransformBean("w3", "37", 37)),
                new Pair("businessType_37", new TypeTransformBean("w3", "37", 37))
            }
        );
    }

    /**
     * The argument is matched against the "businessType_" keys, whose suffixes are business type
     * numbers written as strings.
     */
    public static int businessTypeOf(String transCode) {
        // TextUtils.isEmpty is true for null as well as for "", so neither reaches the map lookup;
        // both get 1.
        if (TextUtils.isEmpty(transCode)) {
            return 1;
        }
        // Example: "2" builds "businessType_2", finds ("16", "1", 2) and yields 2. "9" and "02"
        // match no key, because only exact string suffixes are stored, so each yields 1.
        TypeTransformBean result = (TypeTransformBean) ((Map) typeTransforms).get("businessType_" + transCode);
        return result != null ? result.businessType : 1;
    }

    /**
     * Looks the argument up under the "categoryId_" prefix and returns the transType of the triple
     * found, so the result is a transaction type code rather than a category id.
     */
    public static String categoryIdOf(String transCode) {
        if (TextUtils.isEmpty(transCode)) {
            // The fallback "15" is the transType of the triple whose categoryId is "0", the same
            // triple whose businessType 1 is the default of the two int lookups.
            return "15";
        }
        // Example: "1" builds "categoryId_1" and yields "16". "15" builds "categoryId_15", which
        // holds ("i2", "15", 15), so it yields "i2" rather than the default "15".
        TypeTransformBean result = (TypeTransformBean) ((Map) typeTransforms).get("categoryId_" + transCode);
        return result != null ? result.transType : "15";
    }

    /**
     * Looks up the argument under the "categoryId_" prefix and returns that triple's businessType;
     * empty and unknown ids get 1, the businessType of the default triple.
     */
    public static int businessTypeOfCategory(String categoryId) {
        if (TextUtils.isEmpty(categoryId)) {
            return 1;
        }
        // Example: "5" finds ("29", "5", 4) and yields 4, while "12" yields 12. Category ids 0, 1
        // and 2 map to business types 1, 2 and 3, so the result is not always the number passed
        // in. "3" has no entry and yields 1.
        TypeTransformBean result = (TypeTransformBean) ((Map) typeTransforms).get("categoryId_" + categoryId);
        return result != null ? result.businessType : 1;
    }
}

package app.lookup

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Resolver for mapping integer values to LookupType Lookup Type.
 */
class TypeEnumResolver private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * Resolves an integer value to its corresponding LookupType Lookup Type.
     * If the value does not match any defined type, defaults to ALL.
     * @param value the integer value to resolve (can be null)
     * @return the corresponding LookupType Lookup Type
     */
    fun getEnumByType(value: Int?): LookupType {
        // Null and any unmatched value both fall through to ALL; if values repeat, the first in
        // declaration order wins.
        value?.let {
            for (type in LookupType.values()) {
                if (type.value == it) {
                    return type
                }
            }
        }
        return LookupType.ALL
    }
}

/*
 * Holds a network name and an optional subtype. Equality and hashing use both fields.
 */
package app.image.format

class NetworkType(
    val name: String,
    val subtype: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkType) return false
        return name == other.name &&
            subtype == other.subtype
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (subtype?.hashCode() ?: 0)
        return result
    }

    /**
     * Instances that differ only by subtype print the same text.
     */
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN: NetworkType = NetworkType("UNKNOWN", null)
    }
}

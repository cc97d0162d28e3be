/*
 * Holds an event value and description, with value equality over both fields.
 */
package app.network2

class TrackEvent(val value: String, val desc: String) {
    // functions
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackEvent) return false

        val event = other as TrackEvent?

        if (value != event!!.value) return false
        if (desc != event.desc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Combines the two hashes with the usual 31 multiplier, which matches equals comparing
        // both fields.
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun toString(): String {
        // The text starts with "Event", not the class name.
        return "Event(value=" + value + ", desc=" + desc + ")"
    }
}

package app.defaults

/**
 * The shared default instance DefaultHolder hands out; no caller reads a member of it.
 */
class DefaultValue private constructor() {
    companion object {
        @JvmField
        val DEFAULT_INSTANCE = DefaultValue()
    }
}

package app.defaults

/**
 * Holds no state; every read returns DefaultValue.DEFAULT_INSTANCE.
 */
object DefaultHolder {
    // Read from the shared instance on every access rather than cached here.
    val DEFAULT: DefaultValue
        get() = DefaultValue.DEFAULT_INSTANCE
}

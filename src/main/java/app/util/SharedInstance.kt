package app.util

/**
 * The one shared instance that [InstanceProvider] hands out; it is created lazily on the first
 * request, under [lock].
 */
class SharedInstance {
    companion object {
        @Volatile
        @JvmField
        var instance: SharedInstance? = null

        @JvmField
        val lock = Any()

        /** Callers reach the shared instance through the provider: `SharedInstance.provider()`. */
        @JvmField
        val provider: InstanceProvider = InstanceProvider
    }
}

package credit.router

/**
 * Returns the lazily created [LazyHolder] instance.
 */
class InstallAccess {
    fun getInstall(): LazyHolder {
        // Reading value creates the instance on first call, and a value of another type throws
        // ClassCastException.
        return (LazyHolder.lock as Lazy<*>).value as LazyHolder
    }
}

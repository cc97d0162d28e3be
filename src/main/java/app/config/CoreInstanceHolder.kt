/*
 * Returns the shared ProviderHolder, initializing its lazy instance on first read.
 */
package app.config

class CoreInstanceHolder private constructor() {

    val instance: ProviderHolder
        get() {
            return (ProviderHolder.lazyInstance as Lazy<*>).value as ProviderHolder
        }
}

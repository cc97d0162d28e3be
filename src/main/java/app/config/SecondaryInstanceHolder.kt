/*
 * Returns the shared LoanConfigParser, initializing its lazy instance on first access.
 */
package app.config

class SecondaryInstanceHolder private constructor() {

    val instance: LoanConfigParser
        get() = (LoanConfigParser.lazyInstance as Lazy<*>).value as LoanConfigParser
}

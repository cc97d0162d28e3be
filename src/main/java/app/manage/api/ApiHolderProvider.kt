/*
 * Exposes ValreBexConstants.defaultInstance through a getter that reads it on every access.
 */
package app.manage.api

class ApiHolderProvider private constructor() {
    val instance: InterestRateConfigHolder
        get() = ValreBexConstants.defaultInstance
}

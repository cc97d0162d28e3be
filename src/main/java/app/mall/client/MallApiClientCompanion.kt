/*
 * Each read of instance returns whatever ConstantsHolder.instance currently holds.
 */
package app.mall.client

class MallApiClientCompanion internal constructor() {
    val instance: MallApiClient
        get() {
            return ConstantsHolder.instance
        }
}

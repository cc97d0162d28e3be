/*
 * Fetches auth info from the cached service and returns the result unchanged.
 */
package app.sendmoney.recipient

import app.sendmoney.api.AppCaches

internal class GetAuthInfoCall {
    suspend operator fun invoke(): Any? {
        return AppCaches.cache.service.getAuthInfo()
    }
}

package app.contacts2

import contacts.api.ApiClients

/**
 * The number, null included, is passed on unchanged.
 */
internal suspend fun checkUserByNumberSuspendLambda(
    it: String?,
) = ApiClients.instance.contactsApiService.checkUserByNumber(it)

package app.contacts2

import com.galviza.jalrevo.core.bean.req.AddContactReq
import contacts.api.ApiClients

/**
 * The request, null included, is passed on unchanged.
 */
internal suspend fun addContactSuspendLambda(
    it: AddContactReq?,
) = ApiClients.instance.contactsApiService.addContact(it)

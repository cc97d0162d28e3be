package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ContactsApis

/**
 * Passes the request through unchanged, and nothing here catches exceptions.
 */
private suspend fun updateRelationShip(request: AddRelationShipReq) =
    ContactsApis.contactsClient.submitButton.updateRelationShip(request)

package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ApiClients

/**
 * Takes the same request type as addRelationShipSuspendLambda.
 */
internal suspend fun deleteRelationShipSuspendLambda(
    it: AddRelationShipReq?,
) = ApiClients.instance.contactsApiService.deleteRelationShip(it)

package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ApiClients

/**
 * Calls queryRelationShip with an AddRelationShipReq.
 */
internal suspend fun queryRelationShipSuspendLambda(
    it: AddRelationShipReq?,
) = ApiClients.instance.contactsApiService.queryRelationShip(it)

package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ApiClients

/**
 * The request, null included, is passed on unchanged.
 */
internal suspend fun addRelationShipSuspendLambda(
    it: AddRelationShipReq?,
) = ApiClients.instance.contactsApiService.addRelationShip(it)
